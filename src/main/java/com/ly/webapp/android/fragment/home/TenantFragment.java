/*
 * Shows merchant statistics. initView finds the three text views and builds the selection entries
 * from three fixed labels. initAction creates the presenter and adds the selection row with this
 * fragment as listener, so it needs the list from initView. Tapping the first entry asks the
 * presenter for the area, which comes back through queryArea. TenantSuccess fills the store count,
 * today's money and the total money, and errors are shown in a confirm dialog.
 */
package com.ly.webapp.android.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.dialog.DialogUtil;
import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.ChooseBean;
import com.ly.webapp.android.eneity.TenantBean;
import com.ly.webapp.android.presenter.compl.TenantPresenterCompl;
import com.ly.webapp.android.presenter.view.TenantView;
import com.ly.webapp.utils.ChooseLayerUtil;
import com.ly.webapp.utils.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class TenantFragment extends BaseFragment implements TenantView, OnItemsClickListener {
    private LinearLayout ll_tenant;
    private ImageView iv_content;
    private List<ChooseBean> list;
    private ChooseBean bean;
    /**
     * Each label becomes one ChooseBean in order, so position 0 in onItemsClick is the first
     * label.
     */
    private String[] str = {"湖南省", "已完成", "智能排序"};
    private TenantPresenterCompl compl;
    private TextView tv_sum_money, tv_today_money, tv_store_cnt;

    @Override
    public int getContentLayout() {
        return R.layout.tenant;
    }

    @Override
    protected void initView() {
        initTitleBar("商户统计", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TenantFragment.this.getFragmentManager().popBackStack();
            }
        });
        tv_store_cnt = (TextView) findViewById(R.id.tv_store_cnt);
        tv_today_money = (TextView) findViewById(R.id.tv_today_money);
        tv_sum_money = (TextView) findViewById(R.id.tv_sum_money);
        ll_tenant = (LinearLayout) findViewById(R.id.ll_tenant);
        // Built in initView so that it is ready when initAction hands it to ChooseLayerUtil.
        list = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            bean = new ChooseBean();
            bean.setMsg(str[i]);
            list.add(bean);
        }

    }

    @Override
    protected void initAction() {
        // The presenter is created here, before the row that uses it as a click target is added.
        compl = new TenantPresenterCompl(act, this);
        ChooseLayerUtil ch = new ChooseLayerUtil();
        ch.addView(act, list, ll_tenant, this);
    }

    @Override
    public void TenantSuccess(TenantBean result) {
        // All three fields come from the same return data, so they always update together.
        tv_store_cnt.setText(result.getReturn_data().getStore_cnt());
        tv_today_money.setText(result.getReturn_data().getToday_money());
        tv_sum_money.setText(result.getReturn_data().getSum_money());
    }

    /**
     * The returned area is only logged; the selection label and the figures stay unchanged.
     */
    @Override
    public void queryArea(String area) {
        Logs.d(area);
    }

    @Override
    public void onFailure(String msg) {
        DialogUtil.starSureDialog(act, msg);
    }

    @Override
    public void onItemsClick(int position, View v) {
        // Only position 0 calls the presenter, so taps on the other two labels do nothing.
        switch (position) {
            case 0:
                compl.getArea();
                break;
        }
    }
}
