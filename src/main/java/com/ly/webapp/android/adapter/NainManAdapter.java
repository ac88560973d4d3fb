/*
 * Lists yearly totals for each park (cycle, income, investment, tourist count, creation time) in
 * nianman_item rows through BaseRecycleAdapter. Tapping a row logs its build id and opens
 * NainManDetailActivity with that build id and the park name.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.renreren.android.recycleview.ViewHolder;
import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.NianManBean;
import com.ly.webapp.android.fragment.NainManDetailActivity;

import java.util.List;

public class NainManAdapter extends BaseRecycleAdapter {

    public NainManAdapter(Context ctx, List list, LYBaseFragmentActivity act) {
        super(ctx, list, act);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.nianman_item;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // The bean is final because the click listener keeps it. Rows must be NianManBean ListBean
        // items, or the cast fails.
        final NianManBean.ReturnDataBean.ListBean bean = (NianManBean.ReturnDataBean.ListBean) list.get(position);
        holder.setText(R.id.tv_nm_park, bean.getPark_name());
        holder.setText(R.id.tv_nm_zq, bean.getCycle());
        holder.setText(R.id.tv_nm_sr, bean.getManage_income_total());
        holder.setText(R.id.tv_nm_tz, bean.getManage_total_investment());
        holder.setText(R.id.tv_nm_zrs, bean.getPerson_tourist_total());
        holder.setText(R.id.tv_nm_time, bean.getBuild_create_time());
        LinearLayout ac = (LinearLayout) holder.getView(R.id.ac);
        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike JiejiaAdapter, "build_id" here carries getBuild_id, not the record id,
                // with the park name sent alongside it. The activity is started from act, the
                // activity passed to the constructor.
                Logs.d(bean.getBuild_id());
                Intent intent = new Intent(act,NainManDetailActivity.class);
                intent.putExtra("build_id",bean.getBuild_id());
                intent.putExtra("park_name",bean.getPark_name());
                act.startActivity(intent);
            }
        });

    }
}
