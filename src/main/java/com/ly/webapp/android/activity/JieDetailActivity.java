/*
 * Shows one holiday report for a building. initGui reads the park name and build_id from the
 * intent and binds the labels. initAction then posts that id and copies each field of the single
 * returned record into its label. Because initAction sends the id that initGui stored, initGui
 * must run first.
 */
package com.ly.webapp.android.activity;

import android.view.View;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;
import com.ly.webapp.android.eneity.JieDetailBean;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class JieDetailActivity extends BaseActivity {
    private TextView tv_parkname;
    private TextView et_ho_pho;
    private TextView tv_holi;
    private TextView et_ho_peo;
    private TextView et_ho_add1;
    private TextView et_ho_trl;
    private TextView et_ho_add2;
    private TextView et_ho_mp;
    private TextView et_ho_add3;
    private TextView et_ho_msg;
    private TextView et_ho_bz;
    /**
     * Sent as the request's "id" parameter. It stays "" when there is no intent, and that empty
     * value is still posted.
     */
    private String id = "";
    private String parkname = "";

    @Override
    protected int getContentLayout() {
        return R.layout.jie_detail;
    }

    @Override
    protected void initGui() {
        initTitleBar("节假日数据详情", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_parkname = (TextView) findViewById(R.id.tv_park_name);
        // Without an intent, the park name label is left untouched and id keeps its empty default.
        if (getIntent() != null) {
            parkname = getIntent().getStringExtra("park_name");
            tv_parkname.setText(parkname);
            id = getIntent().getStringExtra("build_id");
        }
        et_ho_pho = (TextView) findViewById(R.id.et_ho_pho);
        tv_holi = (TextView) findViewById(R.id.tv_holi);
        et_ho_peo = (TextView) findViewById(R.id.et_ho_peo);
        et_ho_add1 = (TextView) findViewById(R.id.et_ho_add1);
        et_ho_trl = (TextView) findViewById(R.id.et_ho_trl);
        et_ho_add2 = (TextView) findViewById(R.id.et_ho_add2);
        et_ho_mp = (TextView) findViewById(R.id.et_ho_mp);
        et_ho_add3 = (TextView) findViewById(R.id.et_ho_add3);
        et_ho_msg = (TextView) findViewById(R.id.et_ho_msg);
        et_ho_bz = (TextView) findViewById(R.id.et_ho_bz);
    }

    @Override
    protected void initAction() {
        // The request carries only the id. The server's reply holds a single return_data object,
        // not a list.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        APPRestClient.post("phone_dataRport/getReportHols.do", map, new APPRequestCallBack<JieDetailBean>(JieDetailBean.class) {
            @Override
            public void onResponse(JieDetailBean result) {
                JieDetailBean.ReturnDataBean bean = result.getReturn_data();
                // Each getter's value goes straight into its label, so a null field shows as an
                // empty label.
                tv_holi.setText(bean.getHols_name());
                et_ho_pho.setText(bean.getPhone());
                et_ho_peo.setText(bean.getTourist_sum());
                // The three growth rates get a "%" suffix.
                et_ho_add1.setText(bean.getAdd_rate1() + "%");
                et_ho_trl.setText(bean.getTourist_income());
                et_ho_add2.setText(bean.getAdd_rate2() + "%");
                et_ho_mp.setText(bean.getTicket_income());
                et_ho_add3.setText(bean.getAdd_rate3() + "%");
                et_ho_msg.setText(bean.getDesc());
                et_ho_bz.setText(bean.getRemark());

            }

            // On failure nothing is shown, and the labels keep whatever text they had before.
            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }

            @Override

            public void onFinish() {

            }
        });
    }
}
