/*
 * Opens five fragments in turn on the main activity. For each, it checks that the title bar holds
 * one child with the expected title, then taps the bar's left area to return to LoginFragment.
 * PeopleFragment has no title bar, so it is left through the activity's back press instead.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.fragment.HotPowerFragment;
import com.ly.webapp.android.fragment.InfoIntroFragment;
import com.ly.webapp.android.fragment.LoginFragment;
import com.ly.webapp.android.fragment.PeopleFragment;
import com.ly.webapp.android.fragment.TenantDistributeFragment;
import com.ly.webapp.android.fragment.TicketDetailFragment;
import com.ly.webapp.android.fragment.home.FenbuFragment;

import org.junit.Test;

/** The static screens open with their layout and title; back pops them. */
public class StaticScreensTest extends AppTestBase {

    @Test
    public void staticScreensShowTheirTitleAndBackPops() {
        MainActivity main = startMain();
        Object[][] screens = {{FenbuFragment.class, "园区分布"}, {HotPowerFragment.class, "热力分析"},
                {InfoIntroFragment.class, "旅游新业态"}, {TenantDistributeFragment.class, "行业分布"},
                {TicketDetailFragment.class, "票务统计"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> cls = (Class<? extends Fragment>) s[0];
            main.startFragment(cls, null);
            Fragment f = current(main);
            assertTrue(cls.isInstance(f));
            ViewGroup bar = (ViewGroup) f.getView().findViewById(R.id.title_bar_ll);
            assertEquals(1, bar.getChildCount());
            assertEquals(s[1], text(bar, R.id.title_middle_tv));
            // The left area pops the fragment, leaving LoginFragment, which lies under each screen
            // here, on top.
            bar.findViewById(R.id.title_bar_left_ll).performClick();
            // The class name labels a failure, so the screen that failed is named.
            assertTrue(cls.getSimpleName(), current(main) instanceof LoginFragment);
        }

        main.startFragment(PeopleFragment.class, null);
        assertTrue(current(main) instanceof PeopleFragment);
        View people = current(main).getView();
        assertNotNull(people);
        // This layout has no title bar, so going back relies on onBackPressed.
        assertNull(people.findViewById(R.id.title_bar_ll));
        main.onBackPressed();
        assertTrue(current(main) instanceof LoginFragment);
    }
}
