/*
 * Checks shared UI pieces on real screens: the title bar built by fragments and by LYBaseActivity,
 * CustomDialog in its one- and two-button forms, and the BaseFragmentPageAdapter pager inside
 * TourDataFragment. Each test starts from startMain and reads views by id. Drawables are compared
 * through resOf by the resource id Robolectric recorded, not by pixels.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.activity.TicklingReturnActivity;
import com.ly.webapp.android.activity.base.BaseFragmentPageAdapter;
import com.ly.webapp.android.fragment.BuildFragment;
import com.ly.webapp.android.fragment.HoliDayFragment;
import com.ly.webapp.android.fragment.LoginFragment;
import com.ly.webapp.android.fragment.ManageFragment;
import com.ly.webapp.android.fragment.TourDataFragment;
import com.ly.webapp.utils.view.TextPopWindow;
import com.renreren.android.base.LYBaseFragment;
import com.renreren.dialog.CustomDialog;
import com.renreren.dialog.DialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Title bar, dialogs, the pager of fragments. */
public class LibraryViewsTest extends AppTestBase {

    /**
     * Robolectric's drawable shadow keeps the resource id it was created from, which is compared
     * against R.drawable constants below.
     */
    private static int resOf(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * findViewById returns null for a missing id, so a wrong id fails here with a
     * NullPointerException.
     */
    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void titleBarShowsTitleIconsAndRightTextEachWithItsClick() {
        MainActivity main = startMain();
        // HoliDayFragment goes on top of the login fragment, which is why the left button later
        // lands back on LoginFragment.
        main.changeFragment(new HoliDayFragment(), true);
        View bar = current(main).getView().findViewById(R.id.title_bar_ll);
        assertEquals("节假日数据上报", text(bar, R.id.title_middle_tv));
        assertEquals(R.drawable.btn_back, resOf(((ImageView) bar.findViewById(R.id.title_left_img)).getDrawable()));
        assertEquals("填表说明", text(bar, R.id.tv_title_bar_right));
        assertEquals(View.VISIBLE, visibility(bar, R.id.tv_title_bar_right));
        // With right text shown, the right image stays gone: the bar shows one or the other.
        assertEquals(View.GONE, visibility(bar, R.id.title_bar_right));
        // Clicks go to the enclosing _ll layout, which carries the listener; the help screen is
        // started with type "1".
        bar.findViewById(R.id.title_bar_right_ll).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(TextPopWindow.class.getName(), help.getComponent().getClassName());
        assertEquals("1", help.getStringExtra("type"));
        bar.findViewById(R.id.title_bar_left_ll).performClick();
        assertTrue(current(main) instanceof LoginFragment);

        // LYBaseActivity's bar, on an activity built from its intent
        Activity reply = Robolectric.buildActivity(TicklingReturnActivity.class,
                new Intent().putExtra("tId", "1").putExtra("tTitle", "t")).setup().get();
        View abar = reply.findViewById(R.id.title_bar_ll);
        assertEquals("反馈信息", text(abar, R.id.title_middle_tv));
        // On an activity's bar the left button finishes the activity rather than popping a
        // fragment.
        abar.findViewById(R.id.title_bar_left_ll).performClick();
        assertTrue(reply.isFinishing());

        // "close" and "search", which no screen uses
        boolean[] ran = new boolean[2];
        // A bare LinearLayout shows that initTitleBar fills whatever container it is given with
        // the bar's views.
        LinearLayout ll = new LinearLayout(main);
        ((LYBaseFragment) current(main)).initTitleBar("标题", ll, "close", v -> ran[0] = true,
                "search", v -> ran[1] = true);
        assertEquals("标题", text(ll, R.id.title_middle_tv));
        assertEquals(R.drawable.basefinsh, resOf(((ImageView) ll.findViewById(R.id.title_left_img)).getDrawable()));
        assertEquals(View.VISIBLE, visibility(ll, R.id.title_bar_right));
        assertEquals(R.drawable.serach, resOf(ll.findViewById(R.id.title_bar_right).getBackground()));
        ll.findViewById(R.id.title_bar_left_ll).performClick();
        // The left click must run only the first listener; the right one is checked after its own
        // click.
        assertTrue(ran[0] && !ran[1]);
        ll.findViewById(R.id.title_bar_right_ll).performClick();
        assertTrue(ran[1]);
    }

    @Test
    public void dialogsShowTheMessageWithOneOrTwoButtonsEachRunningItsListener() {
        MainActivity main = startMain();
        boolean[] ran = new boolean[3];
        // starOnclickSureDialog shows the one-button form, fetched back as the latest dialog
        // Robolectric recorded.
        DialogUtil.starOnclickSureDialog(main, "上传成功", v -> ran[0] = true);
        CustomDialog one = (CustomDialog) ShadowDialog.getLatestDialog();
        View root = one.getWindow().getDecorView();
        assertTrue(one.isShowing());
        assertEquals("上传成功", text(root, R.id.tv_msg));
        assertEquals(View.VISIBLE, visibility(root, R.id.ll_dialog_sure));
        assertEquals(View.GONE, visibility(root, R.id.ll_dialog_change));
        // The sure button both runs the listener and dismisses the dialog.
        root.findViewById(R.id.btn_sure).performClick();
        assertTrue(ran[0]);
        assertFalse(one.isShowing());

        CustomDialog two = new CustomDialog(main, com.renreren.R.style.dialog);
        two.setMsg("确认提交？");
        // setDialog takes the cancel listener first and the ok listener second, as the two clicks
        // below show.
        two.setDialog(v -> ran[1] = true, v -> ran[2] = true);
        two.show();
        root = two.getWindow().getDecorView();
        assertEquals("确认提交？", text(root, R.id.tv_msg));
        assertEquals(View.VISIBLE, visibility(root, R.id.ll_dialog_change));
        assertEquals(View.GONE, visibility(root, R.id.ll_dialog_sure));
        root.findViewById(R.id.btn_cancel).performClick();
        assertTrue(ran[1] && !ran[2]);
        root.findViewById(R.id.btn_ok).performClick();
        assertTrue(ran[2]);
    }

    @Test
    public void pagerHoldsTourDataTabsInOrder() {
        MainActivity main = startMain();
        main.changeFragment(new TourDataFragment(), true);
        Fragment tour = current(main);
        ViewPager pager = (ViewPager) tour.getView().findViewById(R.id.vPager);
        BaseFragmentPageAdapter adapter = (BaseFragmentPageAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        Fragment manage = adapter.getItem(0), build = adapter.getItem(1);
        assertTrue(manage instanceof ManageFragment && build instanceof BuildFragment);
        TabLayout tabs = (TabLayout) tour.getView().findViewById(R.id.tab_layout);
        assertEquals("经营数据", tabs.getTabAt(0).getText());
        assertEquals("建设数据", tabs.getTabAt(1).getText());
        // Fragment equality is identity, so this proves getItem hands out the same two instances
        // the pager added, in order, not new ones per call.
        assertEquals(Arrays.asList(manage, build), tour.getChildFragmentManager().getFragments());
        // Both pages already have views because ViewPager keeps one page on each side of the
        // current one created by default.
        assertTrue(manage.getView().findViewById(R.id.et_man_all) != null);
        assertTrue(build.getView().findViewById(R.id.et_build_st) != null);
        // Selecting a tab moves the pager, so the tabs are wired to it.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
    }
}
