/*
 * Pager adapter over a fixed array of fragments: the page count is the array length, and page i is
 * element i.
 */
package com.ly.webapp.android.activity.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter{

    Fragment[] mFrags;

    public BaseFragmentPageAdapter(FragmentManager fm,Fragment[] frags) {
        super(fm);
        // Keeps the caller's array itself, so a null array fails in getCount.
        mFrags=frags;
    }

    @Override
    public Fragment getItem(int position) {
        return mFrags[position];
    }

    @Override
    public int getCount() {
        return mFrags.length;
    }
}
