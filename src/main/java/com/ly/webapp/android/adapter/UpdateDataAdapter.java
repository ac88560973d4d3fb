/*
 * Adapter over DataBean items for BaseRecycleAdapter: it names data_item as the row layout and
 * fills each row's text and background.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.renreren.android.recycleview.ViewHolder;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.DataBean;

import java.util.List;

public class UpdateDataAdapter extends BaseRecycleAdapter {
	 
	public UpdateDataAdapter(Context ctx, List list, LYBaseFragmentActivity act) {
		super(ctx, list, act);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.data_item;
	}

	@Override
	public void convert(ViewHolder holder, int position) {
	    // Every list element must be a DataBean. getImg() is handed to setBackgroundRes for
	    // iv_data.
	    DataBean bean = (DataBean) list.get(position);
	    holder.setText(R.id.tv_data, bean.getName());
	    holder.setBackgroundRes(R.id.iv_data, bean.getImg());
	}
	
}
