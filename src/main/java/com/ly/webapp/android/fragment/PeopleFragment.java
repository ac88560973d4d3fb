/*
 * Supplies the people layout to the base fragment and leaves its view and action hooks empty, so
 * nothing is bound or loaded.
 */
package com.ly.webapp.android.fragment;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;

public class PeopleFragment extends BaseFragment {

    @Override
    public int getContentLayout() {
        return R.layout.people;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAction() {

    }
}
