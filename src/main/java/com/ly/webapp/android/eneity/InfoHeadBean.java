/*
 * Carries a status code, a message and one nested ReturnDataBean holding three counts, revCnt,
 * devCnt and comCnt, all kept as Strings.
 */
package com.ly.webapp.android.eneity;

/**
 * Reply of queryhead.do: the head counts of the forest health screen.
 */
public class InfoHeadBean {

	private int return_code;
	private String return_info;
	/**
	 * Null until setReturn_data is called, so getReturn_data().getRevCnt() needs a null check
	 * first.
	 */
	private ReturnDataBean return_data;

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

	public ReturnDataBean getReturn_data() {
		return return_data;
	}

	public void setReturn_data(ReturnDataBean return_data) {
		this.return_data = return_data;
	}

	public static class ReturnDataBean {

		/**
		 * Stored as text, not numbers, so a missing count reads as null rather than 0. Parse each
		 * one before adding them together.
		 */
		private String revCnt;
		private String devCnt;
		private String comCnt;

		public String getRevCnt() {
			return revCnt;
		}

		public void setRevCnt(String revCnt) {
			this.revCnt = revCnt;
		}

		public String getDevCnt() {
			return devCnt;
		}

		public void setDevCnt(String devCnt) {
			this.devCnt = devCnt;
		}

		public String getComCnt() {
			return comCnt;
		}

		public void setComCnt(String comCnt) {
			this.comCnt = comCnt;
		}
	}
}
