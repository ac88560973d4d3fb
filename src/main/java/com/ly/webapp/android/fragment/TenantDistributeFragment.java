/*
 * Shows the industry distribution layout under a title bar whose back button pops this fragment
 * off the back stack. The network-state hooks and action setup are empty, so no data is requested
 * here.
 */
package com.ly.webapp.android.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;

/**
 * 入驻商分布
 */

public class TenantDistributeFragment extends BaseFragment {

    @Override
    protected void hasNet() {

    }

    @Override
    protected void noNet() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.tenant_fenbu;
    }

    @Override
    protected void initView() {
        initTitleBar("行业分布", title_bar_ll, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initAction() {

    }
}
