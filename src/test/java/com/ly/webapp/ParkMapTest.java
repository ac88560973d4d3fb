/*
 * Drives the park map reached from the home screen's first cell and the park detail screen it
 * opens, under Robolectric. openMap taps the cell, builds AreaActivity from the intent the main
 * activity recorded, and waits for one marker image per park. The tests then tap those images and
 * build each next screen from its recorded intent the same way. Further checks cover a detail
 * screen with no extras, a reply with no parks, and a repeated marker tap.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ly.webapp.android.activity.AreaActivity;
import com.ly.webapp.android.activity.AreaDetailActivity;
import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.service.OKHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Park map from home cell 0, park detail from a marker tap. */
public class ParkMapTest extends AppTestBase {

    /** Logs in through LoginFragment as the account and waits for the home screen. */
    static void tapHomeCell(MainActivity main, int cell) {
        // Clicks the ll_home view inside the row at the given adapter position of the current
        // fragment's home list; the row must already be laid out, or the view holder is null.
        RecyclerView rv = main.getCurrentFragment().getView().findViewById(R.id.rcv_home);
        rv.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.ll_home).performClick();
    }

    /** The bitmap Glide put in the view (behind a cross-fade or squaring wrapper), or null. */
    static Bitmap glideBitmap(ImageView v) {
        Drawable d = v.getDrawable();
        // A cross-fading load leaves a TransitionDrawable whose layer 1 is the incoming image;
        // layer 0 is what it fades from.
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
        }
        d = d == null ? null : d.getCurrent();
        // Anything else, such as a placeholder still in place, counts as not loaded.
        return d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
    }

    private static TextureMapView openMap(MainActivity main, int parks) {
        tapHomeCell(main, 0);
        // Robolectric records a started activity instead of running it, so the screen is built by
        // hand from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), intent.getComponent().getClassName());
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, intent).setup().get();
        TextureMapView map = area.findViewById(R.id.bmapView);
        // Each marker added to the map becomes one image child of the view, so the child count
        // equals the number of markers drawn.
        waitFor(() -> map.getChildCount() == parks);
        return map;
    }

    @Test
    public void administratorSeesHisParkCloseAndItsMarkerOpensTheDetail() {
        TextureMapView map = openMap(login("yuanqu").get(), 1);
        MapStatus status = map.getMap().getMapStatus();
        assertEquals(26.407485, status.target.latitude, 1e-9);
        assertEquals(111.049771, status.target.longitude, 1e-9);
        assertEquals(18f, status.zoom, 0f);

        map.getChildAt(0).performClick();
        Intent intent = shadowOf((AreaActivity) map.getContext()).getNextStartedActivity();
        assertEquals(AreaDetailActivity.class.getName(), intent.getComponent().getClassName());
        AreaDetailActivity detail = Robolectric.buildActivity(AreaDetailActivity.class, intent).setup().get();
        assertEquals("青松岭森林公园", text(detail.getWindow().getDecorView(), R.id.tv_park_name));
        assertEquals("开放时间：08:00-18:00\n门票：60元/人\n\n以松林和溪谷为主的森林公园，设有步道、观景台和森林康养基地。",
                text(detail.getWindow().getDecorView(), R.id.tv_area_detail));
        ImageView cover = detail.findViewById(R.id.iv_area_bg);
        // The cover loads asynchronously, so the check polls for the bitmap before closing the
        // screen.
        waitFor(() -> glideBitmap(cover) != null);
        detail.findViewById(R.id.iv_close).performClick();
        assertTrue(detail.isFinishing());

        // Absent extras leave the defaults: no name, no cover load, only the three line breaks.
        AreaDetailActivity empty = Robolectric.buildActivity(AreaDetailActivity.class, new Intent()).setup().get();
        assertEquals("", text(empty.getWindow().getDecorView(), R.id.tv_park_name));
        assertEquals("\n\n\n", text(empty.getWindow().getDecorView(), R.id.tv_area_detail));
        assertNull(((ImageView) empty.findViewById(R.id.iv_area_bg)).getDrawable());

        // A reply without parks leaves the map on its guide point, with no marker.
        OKHttpClient.initClient(OKHttpClient.getClient().newBuilder().addInterceptor(chain -> {
            Response r = chain.proceed(chain.request());
            // The real body is never read, so the original response is closed before its body is
            // replaced.
            r.close();
            return r.newBuilder().body(ResponseBody.create(r.body().contentType(),
                    "{\"return_code\":\"1\",\"return_info\":\"\",\"return_data\":[]}")).build();
        }).build());
        AreaActivity none = Robolectric.buildActivity(AreaActivity.class, new Intent()).setup().get();
        settle();
        TextureMapView noMap = none.findViewById(R.id.bmapView);
        assertEquals(0, noMap.getChildCount());
        // With no park to centre on, the map keeps zoom 8 rather than the 18 or 10 seen when parks
        // arrive.
        assertEquals(8f, noMap.getMap().getMapStatus().zoom, 0f);
    }

    @Test
    public void bureauUserSeesEveryParkWideAndEachMarkerOpensItsOwnPark() throws InterruptedException {
        TextureMapView map = openMap(login("linyeju").get(), 3);
        MapStatus status = map.getMap().getMapStatus();
        assertEquals(26.407485, status.target.latitude, 1e-9);
        assertEquals(10f, status.zoom, 0f);

        // A marker opens the park at its own index; LYBaseActivity drops a second launch within a second.
        AreaActivity area = (AreaActivity) map.getContext();
        // Children follow the order in which markers were added, so child 2 is the third park.
        map.getChildAt(2).performClick();
        Intent intent = shadowOf(area).getNextStartedActivity();
        assertEquals("翠屏山森林公园", intent.getStringExtra("park_name"));
        assertEquals("门票：120元/人", intent.getStringExtra("time2"));
        Thread.sleep(5); // the guard reads the wall clock and takes a gap of 1 to 999 ms as a repeat
        map.getChildAt(1).performClick();
        // No recorded launch shows that the second click, a few milliseconds after the first, was
        // dropped.
        assertNull(shadowOf(area).getNextStartedActivity());
    }
}
