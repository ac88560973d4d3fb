package com.ly.webapp.android.eneity;

/**
 * One tab of a ChooseLayerUtil row.
 */
public class ChooseBean {

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
