/*
 * Drives the data-report screens through a real login in Robolectric, checking what each role sees
 * and how a report travels from form to the saved list. Each test reaches the data menu through
 * home cell 5, fills a form with Ui.type, submits it, answers the result dialog with
 * Ui.dialog(true), and then opens the matching history list to read the saved row back. Ui holds
 * the shared steps, and most of them lay the screen out before reading it, because list rows only
 * exist after layout. Every network step is followed by settle() before any result is read.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.fragment.HoliDayFragment;
import com.ly.webapp.android.fragment.JiejiaFragment;
import com.ly.webapp.android.fragment.NainManFragment;
import com.ly.webapp.android.fragment.TourDataFragment;
import com.ly.webapp.android.fragment.home.UpdateDataFragment;
import com.ly.webapp.utils.view.TextPopWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Data menu, holiday report, year/quarter report. */
public class DataReportTest extends AppTestBase {

    /**
     * The first role's menu has four rows, and they open the four report screens in the order of
     * the screens array.
     */
    @Test
    public void dataMenuOpensItsScreensForEachRole() {
        MainActivity main = login("yuanqu").get();
        Fragment menu = Ui.cell(main, 5);
        assertTrue(menu instanceof UpdateDataFragment);
        assertEquals(4, Ui.rows(menu));
        Class<?>[] screens = {HoliDayFragment.class, TourDataFragment.class, JiejiaFragment.class, NainManFragment.class};
        // Each pass presses back, so current(main) is the menu again when the next row is tapped.
        for (int i = 0; i < screens.length; i++) {
            Ui.row(current(main), R.id.can_content_view, i).performClick();
            settle();
            assertEquals(screens[i], current(main).getClass());
            main.onBackPressed();
        }

        // Logging in again as the other role gives a two-row menu: row 0 keeps the holiday label,
        // and row 1 goes straight to the year/quarter history.
        main = login("linyeju").get();
        menu = Ui.cell(main, 5);
        assertEquals(2, Ui.rows(menu));
        assertEquals("节假日数据管理", text(Ui.row(menu, R.id.can_content_view, 0), R.id.tv_data));
        Ui.row(menu, R.id.can_content_view, 1).performClick();
        settle();
        assertTrue(current(main) instanceof NainManFragment);
    }

    @Test
    public void holidayReportKeepsThePickedTypeAndIsSaved() {
        MainActivity main = login("yuanqu").get();
        Fragment menu = Ui.cell(main, 5);
        // Replies stay held until gate.countDown(), which lets the tap on rl_ho happen while the
        // holiday types are still unloaded.
        CountDownLatch gate = holdReplies();
        Ui.row(menu, R.id.can_content_view, 0).performClick();
        View v = current(main).getView();
        assertEquals("青松岭森林公园", text(v, R.id.tv_park_name));
        // rl_ho tapped before the types arrive: the picker opens with them once they do
        v.findViewById(R.id.rl_ho).performClick();
        gate.countDown();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The wheel is read before any pick is made, to show that the late-arriving types filled
        // it: index 3 is the holiday picked later on.
        assertEquals("劳动节", Ui.wheel(picker.getWindow().getDecorView()).getDisplayedValues()[3]);
        picker.findViewById(R.id.iv_cancel).performClick();

        // An untouched form is stopped on the client with a toast and never reaches the server.
        v.findViewById(R.id.btn_hd_submit).performClick();
        assertEquals("请将数据填写完整", ShadowToast.getTextOfLatestToast());

        // The title bar's right button starts a TextPopWindow activity holding the report
        // instructions. Ui.next opens that activity from the intent that was started.
        v.findViewById(com.renreren.R.id.title_bar_right_ll).performClick();
        TextPopWindow pop = Ui.next(main, TextPopWindow.class);
        assertTrue(text(pop.getWindow().getDecorView(), R.id.msg_pup).startsWith("节假日数据上报说明"));

        // no type picked: the server refuses and the form stays
        Ui.type(v, R.id.et_ho_peo, "9100");
        // Every field except the holiday type gets a value, so the only thing the server can
        // refuse is the missing type.
        for (int id : new int[]{R.id.et_ho_pho, R.id.et_ho_add1, R.id.et_ho_trl, R.id.et_ho_add2, R.id.et_ho_mp, R.id.et_ho_add3, R.id.et_ho_msg}) {
            Ui.type(v, id, "1");
        }
        v.findViewById(R.id.btn_hd_submit).performClick();
        settle();
        assertEquals("请选择假日类型", Ui.dialog(true));
        assertTrue(current(main) instanceof HoliDayFragment);

        v.findViewById(R.id.rl_ho).performClick();
        // Picking wheel index 3 stores type code "4" on the application object, so for this list
        // the code is the index plus one.
        Ui.pick(3);
        assertEquals("劳动节", text(v, R.id.tv_holi));
        assertEquals("4", MyApplication.getInstance().getType_code());
        // et_ho_trl was "1" from the loop above. It is overwritten so the saved row can be told
        // apart from the refused attempt.
        Ui.type(v, R.id.et_ho_trl, "410");
        v.findViewById(R.id.btn_hd_submit).performClick();
        settle();
        assertEquals("上报成功", Ui.dialog(true));
        // After a successful upload, confirming the dialog returns to the data menu and not to the
        // form.
        assertTrue(current(main) instanceof UpdateDataFragment);

        // Menu row 2 is the holiday history list (JiejiaFragment in the screens array). Its first
        // row holds the report just sent, labelled with the current year and the picked holiday.
        Ui.row(current(main), R.id.can_content_view, 2).performClick();
        settle();
        View saved = Ui.row(current(main), R.id.can_content_view, 0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年劳动节", text(saved, R.id.jj_sb));
        assertEquals("9100", text(saved, R.id.jj_jd));
        assertEquals("410", text(saved, R.id.jj_lv));
    }

    @Test
    public void yearQuarterReportChecksEachTabThenUploads() {
        MainActivity main = login("yuanqu").get();
        // Menu row 1 is TourDataFragment. Ui.layout is needed before reading views whose state
        // depends on measurement.
        Ui.row(Ui.cell(main, 5), R.id.can_content_view, 1).performClick();
        settle();
        View v = Ui.layout(current(main));
        assertEquals("青松岭森林公园", text(v, R.id.tv_park_name));

        v.findViewById(R.id.tv_read).performClick();
        TextPopWindow pop = Ui.next(main, TextPopWindow.class);
        assertTrue(text(pop.getWindow().getDecorView(), R.id.msg_pup).startsWith("年度/季度数据上报说明"));

        v.findViewById(R.id.rl_jd).performClick();
        settle();
        // Quarter index 2 gives the second quarter of 2024. For a quarter the tv_mf view is
        // hidden.
        Ui.pick(2);
        assertEquals("2024年第二季度", text(v, R.id.tv_holi));
        assertEquals(View.GONE, v.findViewById(R.id.tv_mf).getVisibility());

        // et_man_hj1 is a running subtotal: 0.1 + 0.2 shows "0.3" with no float noise, then adding
        // 3 gives "3.3".
        Ui.type(v, R.id.et_man_mp, "0.1");
        Ui.type(v, R.id.et_man_ss, "0.2");
        assertEquals("0.3", text(v, R.id.et_man_hj1));
        Ui.type(v, R.id.et_man_yl, "3");
        assertEquals("3.3", text(v, R.id.et_man_hj1));
        // a number begun with "." leaves the subtotal as it was
        Ui.type(v, R.id.et_man_qt, ".");
        assertEquals("3.3", text(v, R.id.et_man_hj1));
        // et_man_hj2 sums et_man_gt and et_man_zc: 200 + 80.5 = 280.5.
        Ui.type(v, R.id.et_man_gt, "200");
        Ui.type(v, R.id.et_man_zc, "80.5");
        assertEquals("280.5", text(v, R.id.et_man_hj2));

        int[] manage = {R.id.et_man_all, R.id.et_man_qt, R.id.et_man_ly, R.id.et_man_hw, R.id.et_man_yz};
        int[] build = {R.id.et_build_st, R.id.et_build_zs, R.id.et_build_gz, R.id.et_build_cc, R.id.et_build_ybd,
                R.id.et_build_cw, R.id.et_build_cw2, R.id.et_build_sh, R.id.et_build_dy, R.id.et_build_zg};
        // Submit is pressed before each field is filled, so each press meets at least one empty
        // field. The operating fields are checked before the construction fields, and each group
        // has its own toast.
        for (int id : manage) {
            v.findViewById(R.id.btn_submit).performClick();
            assertEquals("请将经营数据里的内容填写完整", ShadowToast.getTextOfLatestToast());
            Ui.type(v, id, "5");
        }
        for (int id : build) {
            v.findViewById(R.id.btn_submit).performClick();
            assertEquals("请将经建设据里的内容填写完整", ShadowToast.getTextOfLatestToast());
            Ui.type(v, id, "7");
        }
        // With every field filled, the last client-side check is the "read the instructions"
        // checkbox.
        v.findViewById(R.id.btn_submit).performClick();
        assertEquals("请阅读填表信息", ShadowToast.getTextOfLatestToast());
        ((CheckBox) v.findViewById(R.id.ckb_tour)).setChecked(true);
        v.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("上传成功", Ui.dialog(true));
        assertTrue(current(main) instanceof UpdateDataFragment);

        // Menu row 3 is the year/quarter history. Its first row shows the quarter label and a
        // total built from the uploaded figures.
        Ui.row(current(main), R.id.can_content_view, 3).performClick();
        settle();
        View saved = Ui.row(current(main), R.id.can_content_view, 0);
        assertEquals("2024年第二季度", text(saved, R.id.tv_nm_zq));
        assertEquals("285.5", text(saved, R.id.tv_nm_tz));
    }
}

/** Steps through the app's own screens: login, home cells, list rows, pulls, pickers, pending requests. */
class Ui {
    /** Taps the home screen's menu cell n and returns the screen it opens. */
    static Fragment cell(MainActivity main, int n) {
        row(main.getCurrentFragment(), R.id.rcv_home, n).findViewById(R.id.ll_home).performClick();
        AppTestBase.settle();
        return AppTestBase.current(main);
    }

    /** Lays the screen out as a 1080 x 1920 phone would. */
    static View layout(Fragment f) {
        View root = f.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The row at position n of the fragment's list, scrolled into view. */
    static View row(Fragment f, int listId, int n) {
        RecyclerView rv = f.getView().findViewById(listId);
        rv.scrollToPosition(n);
        layout(f);
        return rv.getLayoutManager().findViewByPosition(n);
    }

    /**
     * Item count of the fragment's can_content_view adapter. Rows off screen are counted too.
     */
    static int rows(Fragment f) {
        return ((RecyclerView) f.getView().findViewById(R.id.can_content_view)).getAdapter().getItemCount();
    }

    /** Pulls the list down from its top (refresh) or up from its end (load more) and lets go. */
    static void pull(Fragment f, boolean up) {
        // Scrolling to the last item for a pull up, or the first for a pull down, puts the list at
        // the edge where the gesture starts the refresh layout's action.
        RecyclerView rv = f.getView().findViewById(R.id.can_content_view);
        rv.scrollToPosition(up ? rv.getAdapter().getItemCount() - 1 : 0);
        layout(f);
        View refresh = f.getView().findViewById(R.id.refresh);
        // A pull up goes from y 1200 to 300 through 750, and a pull down from 200 to 1100 through
        // 650. Both use x = 500, with events 10 ms apart: down, two moves, then up at the end
        // point.
        float y0 = up ? 1200 : 200, y1 = up ? 300 : 1100;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y0, (y0 + y1) / 2, y1, y1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 500, ys[i], 0));
        }
        AppTestBase.settle();
    }

    /** Turns the open picker's wheel to index and taps its 完成. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The wheel's value is set directly, with no fling, and then 完成 commits it. After idling
        // the main looper the dialog must be closed.
        wheel(d.getWindow().getDecorView()).setValue(index);
        d.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    /**
     * Depth-first search for the first NumberPicker under v. Returns null when there is none.
     */
    static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** The message of the dialog on top, after tapping its 确定 when sure is set. */
    static String dialog(boolean sure) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The message is read before 确定 is tapped, because tapping dismisses the dialog.
        String msg = ((TextView) d.findViewById(com.renreren.R.id.tv_msg)).getText().toString();
        if (sure) {
            d.findViewById(com.renreren.R.id.btn_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return msg;
    }

    /** Opens the activity the app just started, from its intent, once its request is answered. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the recorded intent off the queue, so each started activity
        // can be opened only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The activity is built from the captured intent, so the extras the app put in reach it.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        AppTestBase.settle();
        return a;
    }

    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** Posts a form straight to the server, as the app would. */
    static void post(String url, String... kv) throws Exception {
        // kv alternates name and value, so it must have an even length.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            body.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            // The reply body must contain a return_code of "1". Anything else fails the calling
            // test.
            assertTrue(r.body().string().contains("\"return_code\":\"1\""));
        }
    }
}
