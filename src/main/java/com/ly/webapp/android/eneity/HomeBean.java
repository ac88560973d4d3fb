/*
 * Combines two unrelated shapes in one class. One is a menu cell made of an int img and a String
 * str. The other is a reply made of return_code, return_info and a nested ReturnDataBean of three
 * counts. Nothing ties the two halves together, so a bean built as a menu cell leaves the reply
 * fields at 0 and null.
 */
package com.ly.webapp.android.eneity;

/**
 * Both a home menu cell (img, a drawable resource id, and str, its label) and the reply of
 * index.do (park count, today's and total visitors in return_data).
 */
public class HomeBean {

	private int img;
	private String str;
	private int return_code;
	private String return_info;
	private ReturnDataBean return_data;

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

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
		 * The counts are Strings, so a caller doing arithmetic must parse them. Integer.parseInt
		 * throws NumberFormatException on null or non-numeric text.
		 */
		private String park_cnt;
		private String today_person;
		private String sum_person;

		public String getPark_cnt() {
			return park_cnt;
		}

		public void setPark_cnt(String park_cnt) {
			this.park_cnt = park_cnt;
		}

		public String getToday_person() {
			return today_person;
		}

		public void setToday_person(String today_person) {
			this.today_person = today_person;
		}

		public String getSum_person() {
			return sum_person;
		}

		public void setSum_person(String sum_person) {
			this.sum_person = sum_person;
		}
	}
}
