/*
 * Envelope for a paged list response: return_code and return_info sit beside a ReturnDataBean that
 * holds page counts and a list of ListBean rows. Each row carries some of the
 * NianBean.ReturnDataBean fields under the same names, such as build_id, cycle and park_name, all
 * as text.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

public class NianManBean {
	
	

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

	/**
	 * Not static, and neither are PageBean or ListBean inside it. Building them in code needs each
	 * enclosing instance in turn, as in outer.new ReturnDataBean() and then data.new ListBean().
	 */
	public class ReturnDataBean {

		private PageBean page;
		/**
		 * Null until set, so iterating it without a check throws NullPointerException. An empty
		 * list simply means there are no rows.
		 */
		private List<ListBean> list;

		public PageBean getPage() {
			return page;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public class PageBean {

			/**
			 * Both are ints, so both read 0 when never set. They are stored as given, and nothing
			 * checks them against the size of list.
			 */
			private int page_cnt;
			private int row_cnt;

			public int getPage_cnt() {
				return page_cnt;
			}

			public void setPage_cnt(int page_cnt) {
				this.page_cnt = page_cnt;
			}

			public int getRow_cnt() {
				return row_cnt;
			}

			public void setRow_cnt(int row_cnt) {
				this.row_cnt = row_cnt;
			}
		}

		public class ListBean {

			/**
			 * Kept as text like the rest of the row, so totals need parsing. Integer.parseInt
			 * throws NumberFormatException on null or non-numeric values.
			 */
			private String build_create_time;
			private String build_id;
			private String cycle;
			private String manage_income_total;
			private String manage_total_investment;
			private String person_tourist_total;
			private String park_name;

			public String getPark_name() {
				return park_name;
			}

			public void setPark_name(String park_name) {
				this.park_name = park_name;
			}

			public String getBuild_id() {
				return build_id;
			}

			public void setBuild_id(String build_id) {
				this.build_id = build_id;
			}

			public String getCycle() {
				return cycle;
			}

			public void setCycle(String cycle) {
				this.cycle = cycle;
			}

			public String getManage_income_total() {
				return manage_income_total;
			}

			public void setManage_income_total(String manage_income_total) {
				this.manage_income_total = manage_income_total;
			}

			public String getManage_total_investment() {
				return manage_total_investment;
			}

			public void setManage_total_investment(String manage_total_investment) {
				this.manage_total_investment = manage_total_investment;
			}

			public String getPerson_tourist_total() {
				return person_tourist_total;
			}

			public void setPerson_tourist_total(String person_tourist_total) {
				this.person_tourist_total = person_tourist_total;
			}

			public String getBuild_create_time() {
				return build_create_time;
			}

			public void setBuild_create_time(String build_create_time) {
				this.build_create_time = build_create_time;
			}
		}
	}
}
