package com.renreren.android.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renreren.utils.image.ImageLoader;

/**
 * RecyclerView 通用 ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

	// Views already found in this row, by id, so a rebind does not search the tree again.
	private SparseArray<View> mViews = new SparseArray<>();

	public ViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * The view with this id in the row, or null when the row layout has none.
	 */
	public View getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return view;
	}

	/** 设置文本，id 须是 TextView */
	public ViewHolder setText(int viewId, String text) {
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	/** 加载网络图片，id 须是 ImageView */
	public ViewHolder setURLImageResource(Context ctx, int viewId, String url) {
		ImageLoader.DownLoadPic(ctx, url, (ImageView) getView(viewId));
		return this;
	}

	/** 设置背景资源 */
	public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
		getView(viewId).setBackgroundResource(backgroundRes);
		return this;
	}

}
