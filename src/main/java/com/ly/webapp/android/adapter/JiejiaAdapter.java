/*
 * Shows holiday figures for each park in jiejia_item rows through BaseRecycleAdapter. Each row
 * binds six text fields from a JiejiaBean ListBean. Tapping a row opens JieDetailActivity for that
 * record.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.renreren.android.recycleview.ViewHolder;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.JieDetailActivity;
import com.ly.webapp.android.eneity.JiejiaBean;

import java.util.List;

public class JiejiaAdapter extends BaseRecycleAdapter {
    public JiejiaAdapter(Context ctx, List list, LYBaseFragmentActivity act) {
        super(ctx, list, act);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.jiejia_item;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // The bean is final because the click listener below keeps it. The list must hold
        // JiejiaBean ListBean items, or the cast fails.
        final JiejiaBean.ReturnDataBean.ListBean bean = (JiejiaBean.ReturnDataBean.ListBean) list.get(position);
        holder.setText(R.id.jj_sb, bean.getHols_name());
        holder.setText(R.id.jj_jd, bean.getTourist_sum());
        holder.setText(R.id.jj_lv, bean.getTourist_income());
        holder.setText(R.id.jj_mp, bean.getTicket_income());
        holder.setText(R.id.jj_time, bean.getCreate_time());
        holder.setText(R.id.jj_parkname, bean.getPark_name());
        LinearLayout ll_jiejia = (LinearLayout) holder.getView(R.id.ll_jiejia);
        ll_jiejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record's id is sent under the key "build_id", together with the park name.
                // JieDetailActivity reads both extras.
                String id = bean.getId();
                Intent intent = new Intent(act, JieDetailActivity.class);
                intent.putExtra("build_id", id);
                intent.putExtra("park_name", bean.getPark_name());
                act.startActivity(intent);
            }
        });

    }
}
