/*
 * Shows a static layout under a title bar whose back button pops the back stack; it sends no
 * requests.
 */
package com.ly.webapp.android.fragment.home;

import android.view.View;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;

public class FenbuFragment extends BaseFragment {

    @Override
    public int getContentLayout() {
        return R.layout.fenbu;
    }

    @Override
    protected void initView() {
        initTitleBar("园区分布", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenbuFragment.this.getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initAction() {

    }

    /**
     * Connectivity hooks do nothing, so losing or regaining the network does not change this
     * screen.
     */
    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }


}
