/*
 * Shows one MonitorDetailBean record in a set of text views. The arguments choose how it is
 * loaded: with a "type" key the presenter's getId is called, otherwise the "id" string goes
 * straight to sendHJZSData. The presenter answers through Success, which fills the views. When
 * type is 1, the first result's url is requested once more through sendHJZSData, and that second
 * result is shown in turn.
 */
package com.ly.webapp.android.fragment;

import android.view.View;
import android.widget.TextView;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.MonitorDetailBean;
import com.ly.webapp.android.presenter.compl.MonitorDetailPresenterCompl;
import com.ly.webapp.android.presenter.view.IView;

public class MonitorDetailFragment extends BaseFragment implements IView<MonitorDetailBean> {
    private TextView wd, sd, bPM25, sPM25, zy, o2, sj, tq, bkqzl, skqzl, fylz, parkname, healthMsg;
    MonitorDetailPresenterCompl compl;
    String id = "";
    /**
     * isCall makes the url request happen only once; without it, every Success with type 1 would
     * request the url again, including the reply to that very request.
     */
    boolean isCall = false;
    int type;

    @Override
    public int getContentLayout() {
        return R.layout.monitor_detail;
    }

    @Override
    protected void initView() {
        initTitleBar("环境指数", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        wd = (TextView) findViewById(R.id.wd);
        sd = (TextView) findViewById(R.id.sd);
        bPM25 = (TextView) findViewById(R.id.b_pm25);
        sPM25 = (TextView) findViewById(R.id.s_pm25);
        zy = (TextView) findViewById(R.id.zy);
        o2 = (TextView) findViewById(R.id.o2);
        sj = (TextView) findViewById(R.id.sj);
        tq = (TextView) findViewById(R.id.tq);
        bkqzl = (TextView) findViewById(R.id.b_kqzl);
        skqzl = (TextView) findViewById(R.id.s_kqzl);
        fylz = (TextView) findViewById(R.id.fylz);
        parkname = (TextView) findViewById(R.id.monitor_detail_parkname);
        healthMsg = (TextView) findViewById(R.id.health_msg);
        compl = new MonitorDetailPresenterCompl(act, this);
        // With no arguments, no request is made and the views keep their layout text.
        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                // type stays 0 when the key is missing, so the url request in Success runs only
                // for fragments opened with type 1.
                type = getArguments().getInt("type");
                compl.getId();
            } else {
                id = getArguments().getString("id");
                compl.sendHJZSData(id);
            }
        }


    }

    @Override
    protected void initAction() {

    }

    MonitorDetailBean.ReturnDataBean dataBean;

    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }

    @Override
    public void Success(MonitorDetailBean result) {
        dataBean = result.getReturn_data();
        if (type == 1 && !isCall) {
            compl.sendHJZSData(dataBean.getUrl());
            isCall = true;
        }
        wd.setText(dataBean.getWD());
        sd.setText(dataBean.getSD());
        bPM25.setText(dataBean.getPM25());
        // The same PM25 value fills two views, and KQZL fills two as well, one of them with a
        // label prefix.
        sPM25.setText(dataBean.getPM25());
        zy.setText(dataBean.getZY());
        o2.setText(dataBean.getO2());
        sj.setText(dataBean.getSJ() + "更新");
        tq.setText(dataBean.getTQ());
        bkqzl.setText(dataBean.getKQZL());
        skqzl.setText("空气质量" + dataBean.getKQZL());
        fylz.setText(dataBean.getFYLZ());
        parkname.setText(dataBean.getTitle());
        healthMsg.setText(dataBean.getHealthMsg());

    }

    @Override
    public void onFailure(String errorMsg) {

    }

}
