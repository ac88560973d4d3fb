/*
 * Runs a holiday data report form for the current park. initView binds the inputs, shows the park
 * name held by the application singleton, and routes the selector row and the submit button to
 * onClick. initAction builds the title bar and creates the presenter, passing it the holiday text
 * view and this fragment as its HoliDayView callback. On submit the form is checked for blanks and
 * then handed to the presenter. The presenter answers through upDateOnsuccess or onFailure, and
 * each shows a dialog.
 */
package com.ly.webapp.android.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renreren.dialog.DialogUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.HoliUpDateBean;
import com.ly.webapp.android.presenter.compl.HoliDayPresenterCompl;
import com.ly.webapp.android.presenter.view.HoliDayView;
import com.ly.webapp.utils.view.TextPopWindow;

public class HoliDayFragment extends BaseFragment implements View.OnClickListener,HoliDayView {

	private ImageView iv_holi_down;
	private RelativeLayout rl_ho;
	private TextView tv_holi;
	private HoliDayPresenterCompl compl;
	private TextView tv_park_name;
	private EditText et_ho_pho;
	private EditText et_ho_peo;
	private EditText et_ho_add1;
	private EditText et_ho_trl;
	private EditText et_ho_add2;
	private EditText et_ho_mp;
	private EditText et_ho_add3;
	private EditText et_ho_msg;
	private EditText et_ho_bz;
	private Button btn_hd_submit;
	private String str;

	@Override
	public int getContentLayout() {
		return R.layout.holiday;
	}

	@Override
	protected void initView() {
		str = getString(R.string.update_data);
		iv_holi_down = (ImageView) findViewById(R.id.iv_holi_down);
		rl_ho = (RelativeLayout) findViewById(R.id.rl_ho);
		tv_holi = (TextView) findViewById(R.id.tv_holi);
		
		et_ho_pho = (EditText) findViewById(R.id.et_ho_pho);
		et_ho_peo = (EditText) findViewById(R.id.et_ho_peo);
		et_ho_add1 = (EditText) findViewById(R.id.et_ho_add1);
		et_ho_trl = (EditText) findViewById(R.id.et_ho_trl);
		et_ho_add2 = (EditText) findViewById(R.id.et_ho_add2);
		et_ho_mp = (EditText) findViewById(R.id.et_ho_mp);
		et_ho_add3 = (EditText) findViewById(R.id.et_ho_add3);
		et_ho_msg = (EditText) findViewById(R.id.et_ho_msg);
		et_ho_bz = (EditText) findViewById(R.id.et_ho_bz);
		tv_park_name = (TextView) findViewById(R.id.tv_park_name);
		// The park name comes from the MyApplication singleton rather than from fragment
		// arguments, so it reflects whatever park the application currently holds.
		tv_park_name.setText(MyApplication.getInstance().getParkname());
		btn_hd_submit = (Button) findViewById(R.id.btn_hd_submit);
		
		// Both clicks go to this fragment's onClick, which dispatches on the view id.
		rl_ho.setOnClickListener(this);
		btn_hd_submit.setOnClickListener(this);
	}

	@Override
	protected void initAction() {
		// The left button pops this fragment off the back stack. The right text, 填表说明, opens the
		// instructions screen through startIntent.
		initTitleBarTxt("节假日数据上报", title_bar_ll, "back", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
			}
		}, "填表说明", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startIntent();
			}
		});
		// The presenter is created here, after initView, so compl is null until initAction runs. A
		// click on the row or on submit before that point would fail.
		compl = new HoliDayPresenterCompl(act, tv_holi,this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_ho:
			// Hides the down arrow before the presenter shows the holiday choice. Nothing in this
			// fragment makes the arrow visible again.
			iv_holi_down.setVisibility(View.GONE);
			compl.showHoliday();
			break;
		case R.id.btn_hd_submit:
			sendData();
			break;
		}
	}
	public void sendData() {
		// The warning appears when any of the eight fields is empty. et_ho_bz is not part of this
		// check.
		if (TextUtils.isEmpty(et_ho_pho.getText().toString()) 
				|| TextUtils.isEmpty(et_ho_peo.getText().toString())
				|| TextUtils.isEmpty(et_ho_add1.getText().toString())
				|| TextUtils.isEmpty(et_ho_trl.getText().toString())
				|| TextUtils.isEmpty(et_ho_add2.getText().toString())
				|| TextUtils.isEmpty(et_ho_mp.getText().toString())
				|| TextUtils.isEmpty(et_ho_add3.getText().toString())
				|| TextUtils.isEmpty(et_ho_msg.getText().toString())) {
			toastShort("请将数据填写完整");
		} else {
			// The nine values go in a fixed order that must match updateData's parameters. The
			// last one, et_ho_bz, may be empty because the check above skips it.
			compl.updateData(et_ho_pho.getText().toString(), et_ho_peo
					.getText().toString(), et_ho_add1.getText().toString(),
					et_ho_trl.getText().toString(),
					et_ho_add2.getText().toString(), et_ho_mp.getText()
							.toString(), et_ho_add3.getText().toString(),
					et_ho_msg.getText().toString(), et_ho_bz.getText()
							.toString());
		}
	}
	/**
	 * Opens TextPopWindow as an activity with the string extra type set to "1", using the host
	 * activity to start it.
	 */
	public void startIntent() {
		Intent intent = new Intent(act,TextPopWindow.class);
		intent.putExtra("type", "1");
		act.startActivity(intent);
	}
	@Override
	public void upDateOnsuccess(HoliUpDateBean result) {
		DialogUtil.starOnclickSureDialog(act, result.getReturn_info(), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
			}
		});
	}
	/**
	 * On failure the message is shown and the fragment stays open, so the typed values are kept
	 * for another try.
	 */
	@Override
	public void onFailure(String errorMsg) {
		DialogUtil.starSureDialog(act, errorMsg);
	}

}
