/*
 * Shows three counters that the presenter delivers through infoSuccess, plus a selection row and a
 * link to the detail screen. initView creates the presenter and finds the text views. initAction
 * then uses that presenter's list to build the selection row through ChooseLayerUtil, so it relies
 * on initView having run first. Tapping the first row item opens the city picker, and presenter
 * errors appear in a confirm dialog.
 */
package com.ly.webapp.android.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.dialog.DialogUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.InfoHeadBean;
import com.ly.webapp.android.fragment.InfoDetailFragment;
import com.ly.webapp.android.presenter.compl.InfoPresenterCompl;
import com.ly.webapp.android.presenter.view.InfoView;
import com.ly.webapp.utils.ChooseLayerUtil;
import com.ly.webapp.utils.CityUtil;
import com.ly.webapp.utils.interfaces.OnItemsClickListener;

public class InfoFragment extends BaseFragment implements InfoView {
    private LinearLayout ll_info;
    private InfoPresenterCompl compl;
    //人流量/园区个数/设备个数
    private TextView info_revCnt, info_devCnt, info_comCnt;
    private CityUtil city;

    @Override
    public int getContentLayout() {
        return R.layout.info;
    }

    @Override
    protected void initView() {
        initTitleBar("森林康养", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoFragment.this.getFragmentManager().popBackStack();
            }
        });
        // Created before initAction runs, because initAction calls compl.getList() to fill the
        // selection row.
        compl = new InfoPresenterCompl(act, this);
        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        //人流量/园区个数/设备个数
        info_revCnt = (TextView) findViewById(R.id.info_revCnt);
        info_devCnt = (TextView) findViewById(R.id.info_devCnt);
        info_comCnt = (TextView) findViewById(R.id.info_comCnt);
    }

    @Override
    protected void initAction() {
        // The tv_info view opens InfoDetailFragment through the activity's changeFragment.
        findViewById(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.changeFragment(new InfoDetailFragment(), true, false);
            }
        });
        // Built here rather than in initView because only the row click below uses it.
        city = new CityUtil(act, app);

        ChooseLayerUtil ch = new ChooseLayerUtil();
        ch.addView(act, compl.getList(), ll_info, new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position, View v) {
                // Only the first row item reacts; taps on any other position do nothing.
                switch (position) {
                    case 0:
                        city.showCity();
                        break;
                }
            }
        });
    }

    @Override
    public void infoSuccess(InfoHeadBean result) {
        // All three values are read from the same return data of one reply, so the counters always
        // change together.
        info_revCnt.setText(result.getReturn_data().getRevCnt());
        info_devCnt.setText(result.getReturn_data().getDevCnt());
        info_comCnt.setText(result.getReturn_data().getComCnt());
    }


    @Override
    public void onFailure(String msg) {
        // Shows the presenter's error text in a confirm dialog; the counters keep their previous
        // text.
        DialogUtil.starSureDialog(act, msg);
    }
}
