/*
 * Checks three overview screens reached from home: the environment monitor table, the forest
 * health screen with its area picker, and the merchant statistics screen. It uses calls, row and
 * all from MenuSteps. tab taps an entry in the row ChooseLayerUtil appends to a layout, wheels
 * collects the NumberPickers of the dialog that opens, and confirm clicks its confirm text, so
 * these steps run in that order.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.fragment.InfoDetailFragment;
import com.ly.webapp.android.fragment.MonitorDetailFragment;
import com.ly.webapp.android.fragment.home.InfoFragment;
import com.ly.webapp.android.fragment.home.MonitorFragment;
import com.ly.webapp.android.fragment.home.TenantFragment;
import com.ly.webapp.android.presenter.compl.HomePresenterCompl;
import com.ly.webapp.android.presenter.view.HomeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Environment table, forest health overview, merchant statistics. */
public class OverviewScreensTest extends MenuSteps {

    @Test
    public void environmentTableHasEightRowsAndOnlyTheFirstOpensTheDetail() {
        MainActivity main = login("yuanqu").get();
        // The presenter is called directly with the home fragment as its view, instead of tapping
        // a home cell.
        new HomePresenterCompl(main, (HomeView) current(main)).startMonitor();
        settle();
        assertTrue(current(main) instanceof MonitorFragment);
        RecyclerView rv = (RecyclerView) current(main).getView().findViewById(R.id.rv_monitor);
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("张家界", text(row(rv, 0), R.id.area));
        assertEquals("4952", text(row(rv, 0), R.id.ion));
        // Only the last of the eight rows shows the tv_mon_item note.
        assertEquals(View.VISIBLE, row(rv, 7).findViewById(R.id.tv_mon_item).getVisibility());

        // A click on row 1 leaves the table in place; only row 0 opens the detail.
        row(rv, 1).performClick();
        settle();
        assertTrue(current(main) instanceof MonitorFragment);
        // calls is cleared so the empty check sees only what opening row 0's detail adds.
        calls.clear();
        row(rv, 0).performClick();
        settle();
        assertTrue(current(main) instanceof MonitorDetailFragment);
        assertTrue(calls.toString(), calls.isEmpty());

        // The last row's holder, reused for row 2, takes its hidden note and unstriped background.
        RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(7);
        // Rebinding holder 7 at position 2 shows the adapter resets the note and background for
        // each position.
        rv.getAdapter().bindViewHolder(last, 2);
        assertEquals(View.GONE, last.itemView.findViewById(R.id.tv_mon_item).getVisibility());
        assertNull(last.itemView.findViewById(R.id.ll_mon).getBackground());
    }

    @Test
    public void healthOverviewShowsHeadCountsKeepsThePickedAreaAndOpensTheList() {
        MainActivity main = login("linyeju").get();
        new HomePresenterCompl(main, (HomeView) current(main)).startInfo();
        settle();
        assertTrue(current(main) instanceof InfoFragment);
        View v = current(main).getView();
        // visitors, parks, devices as the screen labels them
        assertEquals("2076", text(v, R.id.info_revCnt));
        assertEquals("3", text(v, R.id.info_devCnt));
        assertEquals("13", text(v, R.id.info_comCnt));

        // Tab 0 opens a dialog of three wheels; province 1 and county 1 give the joined area name
        // and code checked below.
        tab(v, R.id.ll_info, 0);
        List<NumberPicker> wheels = wheels();
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(1);
        wheels.get(2).setValue(1);
        confirm();
        // The picked area is kept on the application instance, its name the three levels joined by
        // spaces.
        MyApplication app = MyApplication.getInstance();
        assertEquals("江西省 南昌市 青山湖区", app.getArea().getArea_name());
        assertEquals("360111", app.getArea().getArea_code());

        v.findViewById(R.id.tv_info).performClick();
        settle();
        assertTrue(current(main) instanceof InfoDetailFragment);
    }

    @Test
    public void merchantStatisticsShowTheHeadAndTheThreeLevelAreaPicker() {
        MainActivity main = login("yuanqu").get();
        main.changeFragment(new TenantFragment(), true, false);
        settle();
        View v = current(main).getView();
        assertEquals("2", text(v, R.id.tv_store_cnt));
        assertEquals("2090.5", text(v, R.id.tv_today_money));
        assertEquals("89600", text(v, R.id.tv_sum_money));

        tab(v, R.id.ll_tenant, 0);
        List<NumberPicker> wheels = wheels();
        assertEquals(Arrays.asList("湖南省", "江西省", "广东省"), Arrays.asList(wheels.get(0).getDisplayedValues()));
        assertEquals(Arrays.asList("长沙市", "张家界市"), Arrays.asList(wheels.get(1).getDisplayedValues()));
        // Moving the city wheel refills the county wheel with that city's counties.
        wheels.get(1).setValue(1);
        assertEquals(Arrays.asList("永定区", "武陵源区"), Arrays.asList(wheels.get(2).getDisplayedValues()));
        confirm();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // a city without counties can be picked too
        tab(v, R.id.ll_tenant, 0);
        // Province 2's first city has no counties, and confirm still closes the dialog.
        wheels().get(0).setValue(2);
        confirm();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps tab pos of the ChooseLayerUtil row added to the layout. */
    private static void tab(View root, int layout, int pos) {
        LinearLayout ll = (LinearLayout) root.findViewById(layout);
        // The ChooseLayerUtil row is the layout's last child.
        RecyclerView rv = (RecyclerView) ll.getChildAt(ll.getChildCount() - 1);
        row(rv, pos).findViewById(R.id.ll_choose).performClick();
        settle();
    }

    private static List<NumberPicker> wheels() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The raw cast turns the list of views into NumberPickers unchecked; wheel order follows
        // view order in the dialog.
        return (List) all(d.getWindow().getDecorView(), NumberPicker.class);
    }

    private static void confirm() {
        for (View t : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            // getText returns a CharSequence, so contentEquals compares its characters; every view
            // with the confirm text is clicked.
            if ("确定".contentEquals(((TextView) t).getText())) {
                t.performClick();
            }
        }
        settle();
    }
}
