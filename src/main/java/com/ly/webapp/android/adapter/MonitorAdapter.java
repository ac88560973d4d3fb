/*
 * Lists monitor readings for each area (area, humidity, ion, PM) in monitor_item rows.
 * Even-numbered rows get a stripe, and a footer view appears only on the last row. Tapping the
 * first row switches the host activity to MonitorDetailFragment. Taps on other rows do nothing.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.MonitorBean;
import com.ly.webapp.android.fragment.MonitorDetailFragment;

import java.util.List;

public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.MonitorHolder> {
    private Context ctx;
    private List<MonitorBean> list;
    /**
     * The host activity whose changeFragment is used for navigation when a row is tapped.
     */
    private LYBaseFragmentActivity act ;

    public MonitorAdapter(Context ctx, List<MonitorBean> list, LYBaseFragmentActivity act) {
        this.ctx = ctx;
        this.list = list;
        this.act = act;
    }

    @Override
    public MonitorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonitorHolder holder = new MonitorHolder(LayoutInflater.from(ctx).inflate(R.layout.monitor_item, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(MonitorHolder holder, final int position) {
        MonitorBean bean = list.get(position);
        holder.area.setText(bean.getArea());
        holder.hum.setText(bean.getHum());
        holder.ion.setText(bean.getIon());
        holder.pm.setText(bean.getPm());
        // Only the last row shows tv_mon_item. For a 3-item list that is position 2. A reused
        // holder gets the visibility and background of its new row.
        if (position == list.size() - 1) {
            holder.tv_mon_item.setVisibility(View.VISIBLE);
        } else {
            holder.tv_mon_item.setVisibility(View.GONE);
        }
        // rowNumber is 1-based, so positions 1, 3 and 5 (the second, fourth and sixth rows) get
        // the R.color.line background.
        int rowNumber = position + 1;
        if (rowNumber % 2 == 0) {
            holder.ll_mon.setBackgroundResource(R.color.line);
        } else {
            // A resource id of 0 removes the background, which clears a stripe left from an
            // earlier binding.
            holder.ll_mon.setBackgroundResource(0);
        }
        holder.ll_mon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only position 0 has a case, so taps on any other row are ignored. A new
                // MonitorDetailFragment is built on each tap, and no data from the row is passed
                // to it.
                switch (position){
                    case 0:
                        act.changeFragment(new MonitorDetailFragment(),true,false);
                        break;
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The last-row check above depends on this count, so a list that changes size must be
        // followed by a notify call for the footer to move.
        return list.size();
    }

    class MonitorHolder extends RecyclerView.ViewHolder {
        TextView area;
        TextView ion;
        TextView pm;
        TextView hum;
        TextView tv_mon_item;
        LinearLayout ll_mon;

        public MonitorHolder(View itemView) {
            super(itemView);
            area = (TextView) itemView.findViewById(R.id.area);
            ion = (TextView) itemView.findViewById(R.id.ion);
            pm = (TextView) itemView.findViewById(R.id.pm);
            hum = (TextView) itemView.findViewById(R.id.hum);
            this.tv_mon_item = (TextView) itemView.findViewById(R.id.tv_mon_item);
            this.ll_mon = (LinearLayout) itemView.findViewById(R.id.ll_mon);
        }
    }
}
