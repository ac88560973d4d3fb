/*
 * Wraps a form of ten text inputs from the build layout and exposes each input's current text
 * through its own getter, so callers can read the form without touching the views. initView looks
 * each field up once. The getters then read live text on every call. No validation, trimming or
 * submission happens here, and initAction is empty.
 */
package com.ly.webapp.android.fragment;

import android.widget.EditText;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;

public class BuildFragment extends BaseFragment {
	private EditText et_build_st;
	private EditText et_build_zs;
	private EditText et_build_gz;
	private EditText et_build_cc;
	private EditText et_build_ybd;
	private EditText et_build_cw;
	private EditText et_build_cw2;
	private EditText et_build_sh;
	private EditText et_build_dy;
	private EditText et_build_zg;

	@Override
	public int getContentLayout() {
		return R.layout.build;
	}

	@Override
	protected void initView() {
		// Binds each field once. Until initView has run every field is null, so none of the
		// getters below may be called before then.
		et_build_st = (EditText) findViewById(R.id.et_build_st);
		et_build_zs = (EditText) findViewById(R.id.et_build_zs);
		et_build_gz = (EditText) findViewById(R.id.et_build_gz);
		et_build_cc = (EditText) findViewById(R.id.et_build_cc);
		et_build_ybd = (EditText) findViewById(R.id.et_build_ybd);
		et_build_cw = (EditText) findViewById(R.id.et_build_cw);
		et_build_cw2 = (EditText) findViewById(R.id.et_build_cw2);
		et_build_sh = (EditText) findViewById(R.id.et_build_sh);
		et_build_dy = (EditText) findViewById(R.id.et_build_dy);
		et_build_zg = (EditText) findViewById(R.id.et_build_zg);
	}

	@Override
	protected void initAction() {

	}

	/**
	 * Each getter returns the text exactly as typed, or an empty string when the input is blank.
	 * The same holds for all ten.
	 */
	public String getST() {
		return et_build_st.getText().toString();
	}

	public String getZS() {
		return et_build_zs.getText().toString();
	}

	public String getGZ() {
		return et_build_gz.getText().toString();
	}

	public String getCC() {
		return et_build_cc.getText().toString();
	}

	public String getYBD() {
		return et_build_ybd.getText().toString();
	}

	public String getCW() {
		return et_build_cw.getText().toString();
	}

	public String getCW2() {
		return et_build_cw2.getText().toString();
	}

	public String getSH() {
		return et_build_sh.getText().toString();
	}

	public String getDY() {
		return et_build_dy.getText().toString();
	}

	public String getZG() {
		return et_build_zg.getText().toString();
	}

}
