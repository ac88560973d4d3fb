/*
 * Draws a horizontal list of choices, each with a label, an arrow icon and an underline, and keeps
 * exactly one of them highlighted. The adapter holds a flag list, isClicks, that runs parallel to
 * the data list. The first item starts out selected. A tap clears every flag, sets the tapped one,
 * redraws all rows and then reports the position to the listener.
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
import com.ly.webapp.android.eneity.ChooseBean;
import com.ly.webapp.utils.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseLayerAdapter extends RecyclerView.Adapter<ChooseLayerAdapter.ChooseLayerHolder> {
    private Context ctx;
    private List<ChooseBean> list;
    private OnItemsClickListener listener;
    /**
     * Has one flag per item, in the same order as list, and exactly one flag is true at any time.
     * The size is fixed when the adapter is built, so adding items to list later leaves the two
     * lists out of step.
     */
    private List<Boolean> isClicks;

    public ChooseLayerAdapter(Context ctx, List<ChooseBean> list, OnItemsClickListener listener) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
        // Selects the first item at the start, so list must not be empty: on an empty list
        // ArrayList.set(0, ...) throws IndexOutOfBoundsException.
        isClicks.set(0, true);
    }

    @Override
    public ChooseLayerHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ChooseLayerHolder holder = new ChooseLayerHolder(LayoutInflater.from(ctx).inflate(R.layout.chooselayer_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseLayerHolder holder, final int position) {
        ChooseBean bean = list.get(position);
        holder.tv_choose.setText(bean.getMsg());
        // A selected row gets the selected text state, the gtriangle icon and the title colour on
        // its line. Every other row gets the triangle icon and the huibai colour.
        if (isClicks.get(position)) {
            holder.tv_choose.setSelected(true);
            holder.img_choose_icon.setImageResource(R.mipmap.gtriangle);
            holder.img_choose_line.setBackgroundResource(R.color.title);
        } else {
            holder.tv_choose.setSelected(false);
            holder.img_choose_icon.setImageResource(R.mipmap.triangle);
            holder.img_choose_line.setBackgroundResource(R.color.huibai);
        }
        holder.ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag before setting the tapped one, so the earlier selection loses
                // its highlight when notifyDataSetChanged rebinds all rows. The listener runs
                // after the redraw is requested.
                for (int i = 0; i <isClicks.size() ; i++) {
                    isClicks.set(i,false);
                }
                isClicks.set(position,true);
                notifyDataSetChanged();
                listener.onItemsClick(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChooseLayerHolder extends RecyclerView.ViewHolder {
        TextView tv_choose;
        LinearLayout ll_choose;
        ImageView img_choose_icon;
        ImageView img_choose_line;

        public ChooseLayerHolder(View itemView) {
            super(itemView);
            ll_choose = (LinearLayout) itemView.findViewById(R.id.ll_choose);
            tv_choose = (TextView) itemView.findViewById(R.id.tv_choose);
            img_choose_icon = (ImageView) itemView.findViewById(R.id.img_choose_icon);
            img_choose_line = (ImageView) itemView.findViewById(R.id.img_choose_line);
        }
    }
}
