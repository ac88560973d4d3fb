/*
 * Carries a status code and message plus one ReturnDataBean holding a PageBean and a list of
 * ListBean questionnaires. Each questionnaire has its qn_id, title, participant count and time as
 * Strings. The page count sits in its own nested object rather than beside the list.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryQuestion.do: one page of questionnaires and the page count.
 */
public class QuestionBean {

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
		 * Null when never set, in which case getPage().getPage_cnt() throws NullPointerException.
		 */
		private PageBean page;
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

		/**
		 * page_cnt is the number of pages at the requested limit.
		 */
		public static class PageBean {

			/**
			 * An int, so it reads 0 when absent. A loop from page 1 while page <= page_cnt then
			 * runs no times.
			 */
			private int page_cnt;

			public int getPage_cnt() {
				return page_cnt;
			}

			public void setPage_cnt(int page_cnt) {
				this.page_cnt = page_cnt;
			}
		}

		public static class ListBean {

			private String qn_id;
			private String title;
			/**
			 * A String, unlike page_cnt, which is an int; parse it before comparing counts.
			 */
			private String partin_cnt;
			private String time;

			public String getQn_id() {
				return qn_id;
			}

			public void setQn_id(String qn_id) {
				this.qn_id = qn_id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getPartin_cnt() {
				return partin_cnt;
			}

			public void setPartin_cnt(String partin_cnt) {
				this.partin_cnt = partin_cnt;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}
		}
	}
}
