/*
 * Carries a status code and message plus one ReturnDataBean holding a list of ListBean news items.
 * Each item holds eight Strings: title, type, content, cover, time, view_cnt, comment_cnt and url.
 * Because the counts and the time are text, sorting or summing them needs parsing first.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryNews.do: one page of news.
 */
public class NewsBean {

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
		 * Null until set. The getter hands back the stored list itself, so adding to it changes
		 * this bean.
		 */
		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			private String title;
			/**
			 * A bare String with no fixed set of values in this class, so compare it with equals.
			 */
			private String type;
			private String content;
			private String cover;
			private String time;
			/**
			 * view_cnt and comment_cnt are Strings. Integer.parseInt on a null or non-digit value
			 * throws NumberFormatException, so check before converting.
			 */
			private String view_cnt;
			private String comment_cnt;
			private String url;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getView_cnt() {
				return view_cnt;
			}

			public void setView_cnt(String view_cnt) {
				this.view_cnt = view_cnt;
			}

			public String getComment_cnt() {
				return comment_cnt;
			}

			public void setComment_cnt(String comment_cnt) {
				this.comment_cnt = comment_cnt;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
