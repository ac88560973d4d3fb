/*
 * Carries a status code and message plus one ReturnDataBean holding a PageBean and a list of
 * ListBean complaints. Each complaint has an id, title, time and replay as Strings. The
 * page-and-list layout matches QuestionBean, yet the two classes share no code, so a change to one
 * leaves the other as it was.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryComplaint.do: one page of complaints and the page count.
 */
public class TicklingBean {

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
		 * Null when never set, so reading page_cnt through it needs a null check.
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
			 * An int that reads 0 when absent, which makes a paging loop starting at page 1 run no
			 * times.
			 */
			private int page_cnt;

			public int getPage_cnt() {
				return page_cnt;
			}

			public void setPage_cnt(int page_cnt) {
				this.page_cnt = page_cnt;
			}
		}

		/**
		 * replay is empty until the complaint has been answered.
		 */
		public static class ListBean {

			/**
			 * Text id, so compare it with equals.
			 */
			private String id;
			private String title;
			private String time;
			/**
			 * Check for null before calling isEmpty(), which throws NullPointerException when
			 * called on null.
			 */
			private String replay;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getReplay() {
				return replay;
			}

			public void setReplay(String replay) {
				this.replay = replay;
			}
		}
	}
}
