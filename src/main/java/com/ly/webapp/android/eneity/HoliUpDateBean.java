package com.ly.webapp.android.eneity;

/**
 * Reply of saveReportHols.do. Only the server's message is read.
 */
public class HoliUpDateBean {

	private int return_code;
	private String return_info;

	public int getReturn_code() {
		return return_code;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public String getReturn_info() {
		return return_info;
	}

	public void setReturn_info(String return_info) {
		this.return_info = return_info;
	}
}
