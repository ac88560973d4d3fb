/*
 * Checks two report lists reached from the sixth home cell, each opening a detail screen built
 * from the recorded intent. The holiday reports are seeded through the save endpoint and paged
 * eight at a time. The year/quarter reports show their totals on both the row and the detail
 * screen.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.webapp.android.activity.JieDetailActivity;
import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.fragment.NainManDetailActivity;

import org.junit.Test;

/** Holiday reports list and detail, year/quarter reports list and detail. */
public class ReportListTest extends AppTestBase {

    @Test
    public void holidayReportsPageByEightAndOpenTheReport() throws Exception {
        MainActivity main = login("yuanqu").get();
        for (int i = 1; i <= 8; i++) {
            // Eight saves plus the one existing holiday report make nine, so the first page holds
            // eight rows and the next page one.
            Ui.post(baseUrl + "phone_dataRport/saveReportHols.do", "year", "2024", "hols_type", "7", "tourist_sum", "" + i);
        }
        Ui.row(Ui.cell(main, 5), R.id.can_content_view, 2).performClick();
        settle();
        Fragment list = current(main);
        assertEquals(8, Ui.rows(list));
        // Row 0 shows 8, the value sent last, so the newest report leads the list.
        assertEquals("8", text(Ui.row(list, R.id.can_content_view, 0), R.id.jj_jd));
        // As the counts 9 and 8 show, true appends the next page and false reloads the first.
        Ui.pull(list, true);
        assertEquals(9, Ui.rows(list));
        Ui.pull(list, false);
        assertEquals(8, Ui.rows(list));
        // Loads the second page again so the ninth row, the older seeded report, can be opened.
        Ui.pull(list, true);

        View seeded = Ui.row(list, R.id.can_content_view, 8);
        assertEquals("2024年春节", text(seeded, R.id.jj_sb));
        seeded.findViewById(R.id.ll_jiejia).performClick();
        View d = Ui.next(main, JieDetailActivity.class).getWindow().getDecorView();
        assertEquals("青松岭森林公园", text(d, R.id.tv_park_name));
        assertEquals("2024年春节", text(d, R.id.tv_holi));
        assertEquals("13800000001", text(d, R.id.et_ho_pho));
        assertEquals("8600", text(d, R.id.et_ho_peo));
        assertEquals("12%", text(d, R.id.et_ho_add1));
        assertEquals("8%", text(d, R.id.et_ho_add2));
        assertEquals("6%", text(d, R.id.et_ho_add3));
        assertEquals("春节期间客流平稳", text(d, R.id.et_ho_msg));
    }

    @Test
    public void yearQuarterReportOpensWithItsTotals() {
        MainActivity main = login("linyeju").get();
        // Row 1 of the same home cell opens the year/quarter list, where row 2 opened the holiday
        // list.
        Ui.row(Ui.cell(main, 5), R.id.can_content_view, 1).performClick();
        settle();
        // a page's response lands in the list already shown, so its scroll position stays
        RecyclerView.LayoutManager shown = ((RecyclerView) current(main).getView().findViewById(R.id.can_content_view)).getLayoutManager();
        Ui.pull(current(main), false);
        assertSame(shown, ((RecyclerView) current(main).getView().findViewById(R.id.can_content_view)).getLayoutManager());
        View row = Ui.row(current(main), R.id.can_content_view, 0);
        assertEquals("2024年第一季度", text(row, R.id.tv_nm_zq));
        assertEquals("410", text(row, R.id.tv_nm_sr));
        assertEquals("340", text(row, R.id.tv_nm_tz));
        row.findViewById(R.id.ac).performClick();
        View d = Ui.next(main, NainManDetailActivity.class).getWindow().getDecorView();
        assertEquals("青松岭森林公园", text(d, R.id.tv_park_name));
        // The detail heading separates year and quarter with a space, unlike the list row's
        // 2024年第一季度.
        assertEquals("2024 第一季度", text(d, R.id.tv_holi));
        assertEquals("410", text(d, R.id.et_man_hj1));
        assertEquals("340", text(d, R.id.et_man_hj2));
        assertEquals("150", text(d, R.id.et_man_mp));
        assertEquals("2", text(d, R.id.et_build_st));
        assertEquals("86", text(d, R.id.et_build_zg));
        assertEquals("40", text(d, R.id.et_build_sh));
    }
}
