/*
 * Holds the parsed reply of the holiday-type query: an integer status code, a status message and a
 * list of entries. Each entry is a ReturnDataBean with a type code and its name.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryReportHolsType.do: the holiday types a report can be filed for.
 */
public class VacationBean {

	private int return_code;
	private String return_info;
	private List<ReturnDataBean> return_data;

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

	public List<ReturnDataBean> getReturn_data() {
		return return_data;
	}

	public void setReturn_data(List<ReturnDataBean> return_data) {
		this.return_data = return_data;
	}

	/**
	 * One holiday type, pairing the code the server uses for it with its name.
	 */
	public static class ReturnDataBean {

		private String type_code;
		private String type_name;

		public String getType_code() {
			return type_code;
		}

		public void setType_code(String type_code) {
			this.type_code = type_code;
		}

		public String getType_name() {
			return type_name;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}
	}
}
