/*
 * Base activity that fixes the order of setup for its subclasses and tells them about connectivity
 * changes. onCreate removes the title bar, sets the subclass layout, and runs init, initGui and
 * initAction in that order. It then registers a receiver that calls hasNet or noNet on each
 * connectivity broadcast, and onDestroy unregisters it. The class also offers title-bar helpers, a
 * reused Toast, and a one-second guard that isFastDoubleClick and startActivity share.
 */
package com.renreren.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renreren.logs.Logs;
import com.renreren.view.TitleBarView;

/**
 * Activity 基类抽象类
 */

public abstract class LYBaseActivity extends Activity {

	protected abstract int getContentLayout();

	protected abstract void init();

	protected abstract void initGui();

	protected abstract void initAction();

	protected abstract void hasNet();

	protected abstract void noNet();

	public Activity act;
	public Context ctx;

	private BroadcastReceiver netReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				// A null active network, or one that is not available, counts as no network.
				if (networkInfo != null && networkInfo.isAvailable()) {
					String s = networkInfo.getTypeName();
					Logs.e("mark", "当前网络名称：" + s);
					hasNet();
				} else {
					noNet();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		act = this;
		ctx = this;

		// Android requires window features to be requested before content is set, so this must
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A layout id of 0 skips setContentView.
		if (getContentLayout() != 0) {
			setContentView(getContentLayout());
		}
		init();
		initGui();
		initAction();

		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// The receiver is registered after the init hooks, so hasNet and noNet never run before
		// the subclass has set itself up.
		registerReceiver(netReceiver, mFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (netReceiver != null) {
			unregisterReceiver(netReceiver);
			// Setting it to null makes a second onDestroy skip unregisterReceiver, which throws
			// for a receiver that is not registered.
			netReceiver = null;
		}
	}

	/**
	 * init Titlebar
	 */
	public void initTitleBar(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener) {
		TitleBarView mTitleBarView = new TitleBarView(act);
		ll.addView(mTitleBarView.setUp(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mTitleBarView.setTitle(title);
		mTitleBarView.setLeftAction(leftstr, leftClickListener);
	}

	public void initTitleBar(String title, LinearLayout ll, String leftstr, View.OnClickListener leftClickListener, String rightstr, View.OnClickListener rightClickListener) {
		TitleBarView mTitleBarView = new TitleBarView(act);
		ll.addView(mTitleBarView.setUp(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mTitleBarView.setTitle(title);
		mTitleBarView.setLeftAction(leftstr, leftClickListener);
		mTitleBarView.setRightAction(rightstr, rightClickListener);
	}

	/**
	 * 取 id 对应的文本
	 * 
	 * @param id
	 *            文本的id
	 * @return id 对应的字符串资源
	 */
	protected String getResString(int id) {
		return getString(id);
	}

	public void toastLong(String arg) {
		showToast(act, arg, Toast.LENGTH_LONG);
	}

	protected void toastLong(int id) {
		showToast(act, getResString(id), Toast.LENGTH_LONG);
	}

	public void toastShort(String arg) {
		showToast(act, arg, Toast.LENGTH_SHORT);

	}

	protected void toastShort(int id) {
		showToast(act, getResString(id), Toast.LENGTH_SHORT);
	}

	private Toast mToast = null;

	/**
	 * A single Toast is updated in place, so a new message replaces the one showing instead of
	 * queuing behind it. It keeps the context from its first call.
	 */
	private void showToast(Context ctx, String text, int duration) {
		if (mToast == null) {
			mToast = Toast.makeText(ctx, text, duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
	}

	private long lastClickTime;

	/**
	 * Returns true only when 1 to 999 ms have passed since the last accepted call, and only a
	 * false result records the time. For example, if a call is accepted at 5000, a call at 5400
	 * returns true and keeps 5000, and a call at 6100 returns false and records 6100.
	 */
	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 1000) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}

	@Override
	public void startActivity(Intent intent) {
		// This uses the same lastClickTime as isFastDoubleClick. A start within a second of the
		// last accepted click or start is dropped, with only a debug log.
		if (isFastDoubleClick()) {
			Logs.d("BaseActivity", "startActivity() 重复调用");
		} else {
			super.startActivity(intent);
		}
	}

}
