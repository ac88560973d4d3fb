/*
 * Shows a scrollable instruction screen. On setup it posts the intent's "type" extra to the
 * getInstruction endpoint and puts the returned instruction text into the view, and a close icon
 * finishes the activity.
 */
package com.ly.webapp.utils.view;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;
import com.ly.webapp.android.eneity.MsgBean;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class TextPopWindow extends BaseActivity {

	private String text;
	private String title;
	private int color;
	private LayoutInflater inflater;
	private TextView msg_pup;

	@Override
	protected int getContentLayout() {
		return R.layout.popup_window_text;
	}

	@Override
	protected void initGui() {
		msg_pup = (TextView) findViewById(R.id.msg_pup);
		// Lets the TextView scroll by itself, so long instructions stay readable without a
		// ScrollView.
		msg_pup.setMovementMethod(ScrollingMovementMethod.getInstance());
		// If the extra is missing, this is null and is still put into the request map.
		String type = getIntent().getStringExtra("type");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		APPRestClient.post("phone_dataRport/getInstruction.do", map, new APPRequestCallBack<MsgBean>(MsgBean.class) {
			@Override
			public void onResponse(MsgBean result) {
				msg_pup.setText(result.getReturn_data().getInstruction());
			}

			@Override
			public void onFailure(String errorCode, String errorMsg) {
				// On failure the text stays unchanged and the server's message is shown in a short
				// toast.
				toastShort(errorMsg);
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@Override
	protected void initAction() {
		findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextPopWindow.this.finish();
			}
		});
	}
}
