/*
 * Carries a status code and message plus one ReturnDataBean that joins two things. One is an
 * InfoBean with the article's title, view and comment counts, time, content and cover. The other
 * is a list of CommentListBean entries, each with a nickname, time and content. The two parts are
 * independent fields, so either can be null while the other is set.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of newsInfo.do: the article in info and one page of its comments.
 */
public class NewsInfoBean {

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

		private InfoBean info;
		/**
		 * Kept apart from InfoBean's comment_cnt. Nothing makes this list's size equal that count,
		 * so the two can differ.
		 */
		private List<CommentListBean> comment_list;

		public InfoBean getInfo() {
			return info;
		}

		public void setInfo(InfoBean info) {
			this.info = info;
		}

		public List<CommentListBean> getComment_list() {
			return comment_list;
		}

		public void setComment_list(List<CommentListBean> comment_list) {
			this.comment_list = comment_list;
		}

		/**
		 * All six fields are Strings held as given, counts included; nothing here parses or
		 * formats them.
		 */
		public static class InfoBean {

			private String title;
			private String view_cnt;
			private String time;
			private String content;
			/**
			 * Text as it was set; the class neither strips nor escapes markup, so whatever content
			 * holds reaches the caller unchanged.
			 */
			private String comment_cnt;
			private String cover;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getView_cnt() {
				return view_cnt;
			}

			public void setView_cnt(String view_cnt) {
				this.view_cnt = view_cnt;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getComment_cnt() {
				return comment_cnt;
			}

			public void setComment_cnt(String comment_cnt) {
				this.comment_cnt = comment_cnt;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}
		}

		/**
		 * Shares the field names time and content with InfoBean, but the two are separate classes,
		 * so a change to one does not carry over.
		 */
		public static class CommentListBean {

			private String nickname;
			private String time;
			private String content;

			public String getNickname() {
				return nickname;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}
		}
	}
}
