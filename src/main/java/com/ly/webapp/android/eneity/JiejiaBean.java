/*
 * Carries a status code and message plus one ReturnDataBean wrapping a list of ListBean rows. Each
 * row names a park and a holiday and gives three figures and a creation time, all as Strings. The
 * id is the only field meant to single out a row, and the class keeps no index or lookup by it.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryReportHols.do: one page of holiday reports.
 */
public class JiejiaBean {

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

		/**
		 * Null until set. Unlike QuestionBean and TicklingBean, this wrapper has no page field, so
		 * a page count can't be read from it.
		 */
		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			/**
			 * Kept as text rather than a number, so compare it with equals.
			 */
			private String id;
			private String park_name;
			private String hols_name;
			/**
			 * The three figures and create_time are taken as they come, with no number or date
			 * parsing in this class.
			 */
			private String tourist_sum;
			private String tourist_income;
			private String ticket_income;
			private String create_time;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getPark_name() {
				return park_name;
			}

			public void setPark_name(String park_name) {
				this.park_name = park_name;
			}

			public String getHols_name() {
				return hols_name;
			}

			public void setHols_name(String hols_name) {
				this.hols_name = hols_name;
			}

			public String getTourist_sum() {
				return tourist_sum;
			}

			public void setTourist_sum(String tourist_sum) {
				this.tourist_sum = tourist_sum;
			}

			public String getTourist_income() {
				return tourist_income;
			}

			public void setTourist_income(String tourist_income) {
				this.tourist_income = tourist_income;
			}

			public String getTicket_income() {
				return ticket_income;
			}

			public void setTicket_income(String ticket_income) {
				this.ticket_income = ticket_income;
			}

			public String getCreate_time() {
				return create_time;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}
		}
	}
}
