/*
 * Carries a status code and message plus one ReturnDataBean of ten String fields describing a
 * single holiday report. The fields are a name, a phone, three figures (tourist_sum,
 * tourist_income, ticket_income) each declared just before an add_rate field numbered 1 to 3, and
 * the two free texts desc and remark.
 */
package com.ly.webapp.android.eneity;

/**
 * Reply of getReportHols.do: one holiday report as it was filed.
 */
public class JieDetailBean {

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

		private String hols_name;
		private String phone;
		/**
		 * Every figure is a String, so a figure left out reads as null here, not 0. Check for null
		 * before parsing.
		 */
		private String tourist_sum;
		/**
		 * The suffix 1, 2 or 3 and the position after tourist_sum, tourist_income or ticket_income
		 * are the only links between a rate and its figure. Nothing in the class checks or
		 * enforces that pairing.
		 */
		private String add_rate1;
		private String tourist_income;
		private String add_rate2;
		private String ticket_income;
		private String add_rate3;
		/**
		 * desc and remark are free text and stay null when never set; the class supplies no
		 * default.
		 */
		private String desc;
		private String remark;

		public String getHols_name() {
			return hols_name;
		}

		public void setHols_name(String hols_name) {
			this.hols_name = hols_name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getTourist_sum() {
			return tourist_sum;
		}

		public void setTourist_sum(String tourist_sum) {
			this.tourist_sum = tourist_sum;
		}

		public String getAdd_rate1() {
			return add_rate1;
		}

		public void setAdd_rate1(String add_rate1) {
			this.add_rate1 = add_rate1;
		}

		public String getTourist_income() {
			return tourist_income;
		}

		public void setTourist_income(String tourist_income) {
			this.tourist_income = tourist_income;
		}

		public String getAdd_rate2() {
			return add_rate2;
		}

		public void setAdd_rate2(String add_rate2) {
			this.add_rate2 = add_rate2;
		}

		public String getTicket_income() {
			return ticket_income;
		}

		public void setTicket_income(String ticket_income) {
			this.ticket_income = ticket_income;
		}

		public String getAdd_rate3() {
			return add_rate3;
		}

		public void setAdd_rate3(String add_rate3) {
			this.add_rate3 = add_rate3;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
}
