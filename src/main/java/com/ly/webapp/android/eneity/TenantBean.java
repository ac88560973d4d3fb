/*
 * Carries a status code and message plus one ReturnDataBean with store_cnt, today_money and
 * sum_money, all Strings.
 */
package com.ly.webapp.android.eneity;

/**
 * Reply of queryHead.do: the merchant head figures.
 */
public class TenantBean {

	private int return_code;
	private String return_info;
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

		private String store_cnt;
		/**
		 * The money values are text. new BigDecimal(value) keeps the decimals exactly, while
		 * Double.parseDouble may round. Both throw on null or non-numeric input.
		 */
		private String today_money;
		private String sum_money;

		public String getStore_cnt() {
			return store_cnt;
		}

		public void setStore_cnt(String store_cnt) {
			this.store_cnt = store_cnt;
		}

		public String getToday_money() {
			return today_money;
		}

		public void setToday_money(String today_money) {
			this.today_money = today_money;
		}

		public String getSum_money() {
			return sum_money;
		}

		public void setSum_money(String sum_money) {
			this.sum_money = sum_money;
		}
	}
}
