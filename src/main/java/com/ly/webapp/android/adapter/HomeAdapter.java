/*
 * Binds HomeBean entries into a grid or list of icon-and-label tiles and passes taps back to the
 * OnHomeItemClickListener given by the caller. Each tile shows the bean's image resource and text.
 * Its click reports the bound position and the tapped view.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.webapp.R;
import com.ly.webapp.android.eneity.HomeBean;
import com.ly.webapp.utils.OnHomeItemClickListener;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    private Context ctx;
    private List<HomeBean> list;
    /**
     * Holds only the bean of the row bound most recently. It is overwritten on each bind, and the
     * click handler does not read it.
     */
    private HomeBean bean;
    private OnHomeItemClickListener listener;

    public HomeAdapter(Context ctx, OnHomeItemClickListener listener, List<HomeBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeHolder holder = new HomeHolder(LayoutInflater.from(ctx).inflate(R.layout.home_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        bean = list.get(position);
        // getImg is used as a drawable resource id and is set as the view background, not as the
        // image content.
        holder.iv_home.setBackgroundResource(bean.getImg());
        holder.tv_home.setText(bean.getStr());
        holder.ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view comes first and the position second, which is the reverse of the order
                // ChooseLayerAdapter uses.
                listener.OnItemClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HomeHolder extends RecyclerView.ViewHolder {
        TextView tv_home;
        ImageView iv_home;
        LinearLayout ll_home;

        public HomeHolder(View itemView) {
            super(itemView);
            tv_home = (TextView) itemView.findViewById(R.id.tv_home);
            iv_home = (ImageView) itemView.findViewById(R.id.iv_home);
            ll_home = (LinearLayout) itemView.findViewById(R.id.ll_home);
        }
    }
}
