/*
 * Shows one saved annual or quarterly report read-only. initGui takes the park name and the
 * build_id from the launching intent and binds every text view. initAction then posts that
 * build_id to the report endpoint, and the callback copies each field of the returned record into
 * its view. initAction depends on initGui having run first, because it reads the id field that
 * initGui sets. The keys read back here are the same names TourDataFragment submits when saving a
 * report.
 */
package com.ly.webapp.android.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;
import com.ly.webapp.android.eneity.NianBean;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class NainManDetailActivity extends BaseActivity {

    private TextView et_man_all;
    private TextView et_man_mp;
    private TextView et_man_ss;
    private TextView et_man_yl;
    private TextView et_man_qt;
    private TextView et_man_hj1;
    private TextView et_man_ly;
    private TextView et_man_hw;
    private TextView et_man_hj2;
    private TextView et_man_gt;
    private TextView et_man_zc;
    private TextView et_man_yz;
    private TextView et_build_st;
    private TextView et_build_zs;
    private TextView et_build_gz;
    private TextView et_build_cc;
    private TextView et_build_ybd;
    private TextView et_build_cw;
    private TextView et_build_cw2;
    private TextView et_build_zg;
    private TextView et_build_dy;
    private TextView et_build_sh;
    private TextView tv_park_name;
    private TextView tv_holi;
    /**
     * Report id sent as build_id. It starts empty and is replaced from the intent, where a missing
     * extra gives null rather than this empty default.
     */
    private String id = "";
    private String parkname = "";

    @Override
    protected int getContentLayout() {
        return R.layout.nian_detail;
    }

    @Override
    protected void initGui() {
        // The back button finishes the activity, returning to whichever screen started it.
        initTitleBar("年度/季度数据详情", title_bar_ll, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tv_park_name is bound before the intent is read because the park name is written into it
        // straight away.
        tv_park_name = (TextView) findViewById(R.id.tv_park_name);
        Intent i = getIntent();
        if (getIntent() != null) {
            parkname = i.getStringExtra("park_name");
            tv_park_name.setText(parkname);
            id = i.getStringExtra("build_id");
        }
        tv_holi = (TextView) findViewById(R.id.tv_holi);
        et_man_all = (TextView) findViewById(R.id.et_man_all);
        et_man_mp = (TextView) findViewById(R.id.et_man_mp);
        et_man_ss = (TextView) findViewById(R.id.et_man_ss);
        et_man_yl = (TextView) findViewById(R.id.et_man_yl);
        et_man_qt = (TextView) findViewById(R.id.et_man_qt);
        et_man_hj1 = (TextView) findViewById(R.id.et_man_hj1);
        et_man_ly = (TextView) findViewById(R.id.et_man_ly);
        et_man_hw = (TextView) findViewById(R.id.et_man_hw);
        et_man_hj2 = (TextView) findViewById(R.id.et_man_hj2);
        et_man_gt = (TextView) findViewById(R.id.et_man_gt);
        et_man_zc = (TextView) findViewById(R.id.et_man_zc);
        et_man_yz = (TextView) findViewById(R.id.et_man_yz);

        et_build_st = (TextView) findViewById(R.id.et_build_st);
        et_build_zs = (TextView) findViewById(R.id.et_build_zs);
        et_build_gz = (TextView) findViewById(R.id.et_build_gz);
        et_build_cc = (TextView) findViewById(R.id.et_build_cc);
        et_build_ybd = (TextView) findViewById(R.id.et_build_ybd);
        et_build_cw = (TextView) findViewById(R.id.et_build_cw);
        et_build_cw2 = (TextView) findViewById(R.id.et_build_cw2);
        et_build_sh = (TextView) findViewById(R.id.et_build_sh);
        et_build_dy = (TextView) findViewById(R.id.et_build_dy);
        et_build_zg = (TextView) findViewById(R.id.et_build_zg);

    }

    @Override
    protected void initAction() {
        Map<String,Object> map = new HashMap<>();
        map.put("build_id",id);
        // The request carries only build_id; the response is parsed into NianBean and only its
        // return_data part is used.
        APPRestClient.post("phone_dataRport/getReprotYQ.do", map,new APPRequestCallBack<NianBean>(NianBean.class) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(NianBean result) {
                NianBean.ReturnDataBean bean = result.getReturn_data();
                // Year and quarter share one label joined by one space, so year text Y and quarter
                // 2 give "Y 2".
                tv_holi.setText(bean.getYear()+" "+bean.getQuarter());
                et_man_all.setText(bean.getManage_income_total());
                et_man_mp.setText(bean.getManage_ticket());
                et_man_ss.setText(bean.getManage_room());
                et_man_yl.setText(bean.getManage_play());
                et_man_qt.setText(bean.getManage_other());
                et_man_hj1.setText(bean.getManage_total_income());
                // et_man_ly and et_man_hw show person_tourist_total and person_tourist_overseas,
                // so a view's prefix does not tell which group of the report it displays.
                et_man_ly.setText(bean.getPerson_tourist_total());
                et_man_hw.setText(bean.getPerson_tourist_overseas());
                // et_man_hj2 shows the total investment, placed before the country, self and
                // invest values set next.
                et_man_hj2.setText(bean.getManage_total_investment());
                et_man_gt.setText(bean.getManage_country());
                et_man_zc.setText(bean.getManage_self());
                et_man_yz.setText(bean.getManage_invest());
                et_build_st.setText(bean.getBuild_ecology());
                et_build_zs.setText(bean.getBuild_tree());
                et_build_gz.setText(bean.getBuild_forest());
                et_build_cc.setText(bean.getBuild_car());
                et_build_ybd.setText(bean.getBuild_road());
                et_build_cw.setText(bean.getBuild_room());
                et_build_cw2.setText(bean.getBuild_food());
                // The last three et_build views show the person_ workers, guide and tourist-worker
                // counts, matching the keys TourDataFragment fills from BuildFragment.
                et_build_zg.setText(bean.getPerson_workers());
                et_build_dy.setText(bean.getPerson_guide());
                et_build_sh.setText(bean.getPerson_tourist_workers());

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });

    }
}
