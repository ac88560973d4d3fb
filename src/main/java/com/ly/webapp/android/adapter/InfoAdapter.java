/*
 * Fills info_item rows from HealthListBean entries through BaseRecycleAdapter, which owns list,
 * ctx and the holder. convert writes the title, content, date and cover image, then maps the
 * progress state code to a status label.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.renreren.android.recycleview.ViewHolder;
import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.InfoListBean;

import java.util.List;

public class InfoAdapter extends BaseRecycleAdapter {
    public InfoAdapter(Context ctx, List<InfoListBean.ReturnDataBean.HealthListBean> list, LYBaseFragmentActivity act) {
        super(ctx, list, act);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.info_item;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        Logs.d(String.valueOf(position));
        InfoListBean.ReturnDataBean.HealthListBean bean =
                (InfoListBean.ReturnDataBean.HealthListBean) list.get(position);
        holder.setText(R.id.tv_content, bean.getTitle());
        holder.setText(R.id.tv_neirong, bean.getContent());
        holder.setText(R.id.tv_date, bean.getCreate_time());
        holder.setURLImageResource(ctx, R.id.img_news, bean.getCover());
        String status = "";
        // Codes "1", "2" and "3" each map to one fixed label. Any other code leaves status as "",
        // so tv_status is blank. A null code throws NullPointerException, as with any switch on a
        // String.
        switch (bean.getProgress_state()) {
            case "1":
                status = "审核中";
                break;
            case "2":
                status = "开发中";
                break;
            case "3":
                status = "已完成";
                break;
        }
        holder.setText(R.id.tv_status, status);
    }
}
