/*
 * Dialog that shows a message with either a cancel/confirm pair of buttons or a single confirm
 * button. The constructor inflates the layout and sizes the window, so setMsg, setDialog and
 * setDialogSure can be called right after construction. Each of the two button setters only makes
 * its row visible and attaches listeners.
 */
package com.renreren.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.R;
import com.renreren.logs.Logs;

public class CustomDialog extends android.app.Dialog {

	private TextView tv_msg;
	private TextView btn_ok;
	private TextView btn_cancel;
	private LinearLayout ll_dialog_change;
	private TextView btn_sure;
	private LinearLayout ll_dialog_sure;
	private Context ctx;

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.ctx = context;
		initGUI();
	}

	public void initGUI() {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = inflater.inflate(R.layout.dialog_custom, null);
		setContentView(view);
		Window dialogWindow = getWindow();
		// The context must be an Activity, or this cast throws from the constructor.
		WindowManager manager = ((Activity) ctx).getWindowManager();
		WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
		dialogWindow.setGravity(Gravity.CENTER);   
		Display d = manager.getDefaultDisplay(); //为获取屏幕宽、高
		// The size comes from the default display. On a 1080 by 1920 pixel screen, the window is
		// 864 by 384.
		params.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
		params.height = (int) (d.getHeight() * 0.2);
		dialogWindow.setAttributes(params);
		tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		btn_sure = (TextView) view.findViewById(R.id.btn_sure);
		
		btn_ok = (TextView) view.findViewById(R.id.btn_ok);
		btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
		
		ll_dialog_sure = (LinearLayout) view.findViewById(R.id.ll_dialog_sure);
		ll_dialog_change = (LinearLayout) view.findViewById(R.id.ll_dialog_change);
		
	}
	
	public void setMsg(String msg) {
		Logs.e("aaaa", msg);
		tv_msg.setText(msg);
	}
	
	/** 点击事件  包含取消确定 */
	public void setDialog(View.OnClickListener left, View.OnClickListener right) {
		ll_dialog_change.setVisibility(View.VISIBLE);
		// The left listener goes to the cancel button and the right one to the ok button.
		btn_cancel.setOnClickListener(left);
		btn_ok.setOnClickListener(right);
	}

	/** 点击事件  只有确定 */
	public void setDialogSure(View.OnClickListener sure) {
		ll_dialog_sure.setVisibility(View.VISIBLE);
		btn_sure.setOnClickListener(sure);
	}
	

}
