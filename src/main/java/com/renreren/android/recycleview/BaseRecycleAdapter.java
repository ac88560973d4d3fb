package com.renreren.android.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renreren.android.base.LYBaseFragmentActivity;

import java.util.List;

/**
 * RecyclerView 适配器基类：每行布局为 getItemLayoutId()，在 convert 中绑定数据
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	public Context ctx;
	/**
	 * Held by reference, so changes the caller makes to its list show after notifyDataSetChanged.
	 */
	public List<T> list;
	public LYBaseFragmentActivity act;

	private OnItemClickListener mOnItemClickListener;

	public BaseRecycleAdapter(Context ctx, List<T> list, LYBaseFragmentActivity act) {
		this.ctx = ctx;
		this.list = list;
		this.act = act;
	}

	/** 每行的布局 */
	protected abstract int getItemLayoutId();

	/** 绑定第 position 行的数据 */
	public abstract void convert(ViewHolder holder, int position);

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(ctx).inflate(getItemLayoutId(), parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// A tap on the row reports the row's current position. convert runs after, so a listener it
		// sets on the row or on a child view takes the tap instead.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = holder.getAdapterPosition();
				if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
					mOnItemClickListener.onItemClick(v, pos);
				}
			}
		});
		convert(holder, position);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * 行点击回调
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
