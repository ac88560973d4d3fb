/*
 * Checks several shared helpers outside the menu flow: each ImageLoader form against the image it
 * downloads, AssetFileInputStream against known asset bytes, PillarButtonView's labels and bar
 * width, and two walk-navigation overlay objects. Image checks compare the loaded bitmap with a
 * direct download of the same URL, sampling the centre and the corner pixel. Each test builds a
 * bare Activity to host its views.
 */
package com.ly.webapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.platform.comapi.wnplatform.g.a;
import com.baidu.platform.comapi.wnplatform.g.b;
import com.ly.webapp.utils.view.PillarButtonView;
import com.renreren.service.ssl.AssetFileInputStream;
import com.renreren.utils.image.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** ImageLoader, AssetFileInputStream, PillarButtonView, the walk-navigation overlays. */
public class ImageAssetOverlayTest extends AppTestBase {

    /**
     * Downloads and decodes the image directly, as the reference that each loaded bitmap is
     * compared with.
     */
    private static Bitmap fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void everyImageLoaderFormPutsTheUrlsImageInTheView() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(act);
        act.setContentView(root);
        // Every view is 16 x 16, so each loaded bitmap is expected at that width and pixels (8, 8)
        // and (0, 0) lie inside it.
        ImageView[] v = new ImageView[8];
        for (int i = 0; i < v.length; i++) {
            v[i] = new ImageView(act);
            root.addView(v[i], new FrameLayout.LayoutParams(16, 16));
        }
        String u = baseUrl + "img/loader-";
        ImageLoader.DownLoadPic(act, u + "0.png", v[0]);
        ImageLoader.DownLoadPic(act, u + "1.png", R.mipmap.top_bg, v[1]);
        ImageLoader.DownLoadPic(act, u + "2.png", R.mipmap.top_bg, R.mipmap.ic_park, v[2]);
        ImageLoader.DownLoadCrossPic(act, u + "3.png", R.mipmap.top_bg, R.mipmap.ic_park, 300, v[3]);
        ImageLoader.DownLoadCrossPic(act, u + "4.png", R.mipmap.top_bg, R.mipmap.ic_park, v[4]);
        ImageLoader.DownLoadCrossPic(act, u + "5.png", 300, v[5]);
        ImageLoader.DownLoadCirclePic(act, u + "6.png", R.mipmap.top_bg, v[6]);
        // A url that fails gives the error image of the forms that take one.
        ImageLoader.DownLoadPic(act, baseUrl + "img-missing.png", R.mipmap.top_bg, R.mipmap.ic_park, v[7]);
        waitFor(() -> {
            for (int i = 0; i < 7; i++) {
                if (ParkMapTest.glideBitmap(v[i]) == null) {
                    return false;
                }
            }
            return v[7].getDrawable() != null && shadowOf(v[7].getDrawable()).getCreatedFromResId() == R.mipmap.ic_park;
        });
        // Only forms 0 to 5 are compared pixel by pixel. Form 6 is circle-cropped, so its corner
        // differs from the source.
        for (int i = 0; i < 6; i++) {
            Bitmap want = fetch(u + i + ".png");
            Bitmap got = ParkMapTest.glideBitmap(v[i]);
            assertEquals(16, got.getWidth());
            assertEquals("form " + i, want.getPixel(8, 8), got.getPixel(8, 8));
            assertEquals("form " + i, want.getPixel(0, 0), got.getPixel(0, 0));
        }
        // GlideCircleTransform leaves the corners outside the circle transparent. (Its inside cannot be
        // checked here: Robolectric's legacy Canvas records drawCircle but paints no pixels.)
        Bitmap circle = ParkMapTest.glideBitmap(v[6]);
        assertEquals(16, circle.getWidth());
        assertEquals(255, Color.alpha(fetch(u + "6.png").getPixel(0, 0)));
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
    }

    @Test
    public void assetStreamGivesTheStoredBytesAndRefusesAMissingAsset() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] stored = "青松岭 asset stream\n".getBytes(StandardCharsets.UTF_8);
        AssetFileInputStream in = new AssetFileInputStream(act, "sample.txt");
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // read() returns one unsigned byte, 0 to 255, then read(buffer) fills 4 more and readBytes
        // returns the rest. Together they must rebuild the stored bytes exactly.
        int first = in.read();
        assertEquals(0xE9, first);
        got.write(first);
        byte[] buffer = new byte[4];
        assertEquals(4, in.read(buffer));
        got.write(buffer);
        got.write(in.readBytes());
        assertArrayEquals(stored, got.toByteArray());
        // At the end of the stream read() gives -1, and after close it throws IOException.
        assertEquals(-1, in.read());
        in.close();
        try {
            in.read();
            fail("read after close");
        } catch (IOException expected) {
            // the stream is gone
        }
        try {
            new AssetFileInputStream(act, "no-such-asset.bin");
            fail("missing asset opened");
        } catch (FileNotFoundException expected) {
            // The missing asset's name is the exception message.
            assertEquals("no-such-asset.bin", expected.getMessage());
        }
    }

    @Test
    public void pillarShowsCityMoneyAndItsShareOfTheBar() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PillarButtonView pillar = new PillarButtonView(act);
        pillar.setCity("长沙市");
        pillar.setMoney("120");
        // setPillar(25) makes the bar a quarter of its parent's width, allowing 1 pixel of
        // rounding. setMoney adds 元 to the number.
        pillar.setPillar(25);
        pillar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pillar.layout(0, 0, 400, pillar.getMeasuredHeight());
        assertEquals("长沙市", text(pillar, R.id.tv_city));
        assertEquals("120元", text(pillar, R.id.tv_money));
        View bar = pillar.findViewById(R.id.pillar);
        assertEquals(((View) bar.getParent()).getWidth() / 4.0, bar.getWidth(), 1);
    }

    @Test
    public void walkOverlaysAddOneMarkerPerPoint() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // a: one marker per point whose guide kind exists; a kind past the last is skipped.
        a.b().a(act, new int[]{111, 112, 113}, new int[]{26, 27, 28}, new int[]{0, 3, RouteGuideKind.values().length});
        assertEquals(2, a.b().size());
        assertEquals(27, a.b().getItem(1).getPosition().latitude, 0);
        assertEquals(112, a.b().getItem(1).getPosition().longitude, 0);
        // Each call replaces the markers of the last; without an Activity no icon is made, so none.
        a.b().a(act.getApplicationContext(), new int[]{111}, new int[]{26}, new int[]{0});
        assertEquals(0, a.b().size());

        // With kinds 1, 2 and 3, all three points give an item, and item 2 is at latitude 28 and
        // longitude 113.
        b.b().a(act, new int[]{111, 112, 113}, new int[]{26, 27, 28}, new int[]{1, 2, 3});
        assertEquals(3, b.b().size());
        assertEquals(28, b.b().getItem(2).getPosition().latitude, 0);
        assertEquals(113, b.b().getItem(2).getPosition().longitude, 0);
    }
}
