package com.renreren.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.Toast;

import com.renreren.R;

/**
 * FragmentActivity 基类抽象类，Fragment 放在布局中 id 为 fragment_container 的容器里
 */

public abstract class LYBaseFragmentActivity extends FragmentActivity {

	/**
	 * Returning 0 skips setContentView, leaving the layout to the subclass.
	 */
	protected abstract int getContentLayout();

	protected abstract void init();

	protected abstract void initGui();

	protected abstract void initAction();

	public LYBaseFragmentActivity act;
	public Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		act = this;
		ctx = this;

		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getContentLayout() != 0) {
			setContentView(getContentLayout());
		}
		// Runs after the content is set, so these steps can look up views.
		init();
		initGui();
		initAction();
	}

	/**
	 * The layout that holds the fragments. R.id.fragment_container is declared in renreren.xml,
	 * so a layout's @+id/fragment_container is this same id.
	 */
	protected int getFragmentContainerId() {
		return R.id.fragment_container;
	}

	/**
	 * 替换容器中的 Fragment
	 *
	 * @param fragment       新的 Fragment
	 * @param addToBackStack 加入回退栈，返回键可弹回上一个
	 * @param anim           使用打开过渡动画
	 */
	public void changeFragment(Fragment fragment, boolean addToBackStack, boolean anim) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (anim) {
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		}
		ft.replace(getFragmentContainerId(), fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		// Replies can arrive after the state is saved, so the commit may lose state rather than throw.
		ft.commitAllowingStateLoss();
	}

	public void changeFragment(Fragment fragment, boolean addToBackStack) {
		changeFragment(fragment, addToBackStack, false);
	}

	/**
	 * 打开 Fragment：新建 cls 的实例，以 args 为参数，加入回退栈
	 */
	public void startFragment(Class<? extends Fragment> cls, Bundle args) {
		changeFragment(Fragment.instantiate(this, cls.getName(), args), true, false);
	}

	/**
	 * 当前容器中的 Fragment，没有时为 null
	 */
	public Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
	}

	public void toastShort(String arg) {
		showToast(act, arg, Toast.LENGTH_SHORT);
	}

	/**
	 * A single toast is reused, so quick calls replace its text instead of queueing.
	 */
	private Toast mToast = null;

	private void showToast(Context ctx, String text, int duration) {
		if (mToast == null) {
			mToast = Toast.makeText(ctx, text, duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
	}

}
