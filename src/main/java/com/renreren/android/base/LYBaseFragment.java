package com.renreren.android.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renreren.logs.Logs;
import com.renreren.view.TitleBarView;

/**
 * Fragment 基类抽象类，须放在 LYBaseFragmentActivity 中
 */

public abstract class LYBaseFragment extends Fragment {

	protected abstract int getContentLayout();

	protected abstract void init();

	protected abstract void initView();

	protected abstract void initAction();

	protected abstract void hasNet();

	protected abstract void noNet();

	/**
	 * The activity this fragment sits in, set on attach. Casting there throws unless it is an
	 * LYBaseFragmentActivity.
	 */
	public LYBaseFragmentActivity act;

	private View rootView;

	private BroadcastReceiver netReceiver;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		act = (LYBaseFragmentActivity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getContentLayout(), container, false);
		// rootView is set first, so findViewById works in all three steps, which run in this order.
		init();
		initView();
		initAction();

		// Registered while the view exists, so hasNet and noNet may touch views.
		netReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
					ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					// No active network counts as offline.
					if (networkInfo != null && networkInfo.isAvailable()) {
						Logs.e("mark", "当前网络名称：" + networkInfo.getTypeName());
						hasNet();
					} else {
						noNet();
					}
				}
			}
		};
		act.registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (netReceiver != null) {
			act.unregisterReceiver(netReceiver);
			netReceiver = null;
		}
	}

	/**
	 * The view with this id in the fragment's layout, or null when there is none.
	 */
	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * init Titlebar
	 */
	public void initTitleBar(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener) {
		addTitleBar(title, ll, leftstr, leftClickListener);
	}

	public void initTitleBar(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener, String rightstr, View.OnClickListener rightClickListener) {
		addTitleBar(title, ll, leftstr, leftClickListener).setRightAction(rightstr, rightClickListener);
	}

	/**
	 * 右边为文字按钮的标题栏
	 */
	public void initTitleBarTxt(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener, String righttxt, View.OnClickListener rightClickListener) {
		addTitleBar(title, ll, leftstr, leftClickListener).setRightText(righttxt, rightClickListener);
	}

	/**
	 * Adds a title bar with the title and the left action to ll, and returns it for the right side.
	 */
	private TitleBarView addTitleBar(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener) {
		TitleBarView mTitleBarView = new TitleBarView(act);
		ll.addView(mTitleBarView.setUp(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mTitleBarView.setTitle(title);
		mTitleBarView.setLeftAction(leftstr, leftClickListener);
		return mTitleBarView;
	}

	public void toastShort(String arg) {
		act.toastShort(arg);
	}

	/**
	 * 打开 Fragment，见 LYBaseFragmentActivity.startFragment
	 */
	public void startFragment(Class<? extends Fragment> cls, Bundle args) {
		act.startFragment(cls, args);
	}

}
