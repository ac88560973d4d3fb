package com.renreren.dialog;

import android.content.Context;
import android.view.View;

import com.renreren.R;

/**
 * 提示对话框
 */
public class DialogUtil {

	/**
	 * 只有确定按钮的提示框，点击确定关闭。ctx must be an Activity, as CustomDialog requires.
	 */
	public static void starSureDialog(Context ctx, String msg) {
		starSureDialog(ctx, msg, null);
	}

	/**
	 * 只有确定按钮的提示框。The sure button closes the dialog first and then runs listener, which
	 * may be null.
	 */
	public static void starSureDialog(Context ctx, String msg, final View.OnClickListener listener) {
		final CustomDialog dialog = new CustomDialog(ctx, R.style.dialog);
		dialog.setMsg(msg);
		dialog.setDialogSure(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		dialog.show();
	}

	/**
	 * 点击确定后执行 listener，与 starSureDialog(ctx, msg, listener) 相同。
	 */
	public static void starOnclickSureDialog(Context ctx, String msg, View.OnClickListener listener) {
		starSureDialog(ctx, msg, listener);
	}
}
