/*
 * Carries a status code and message plus one ReturnDataBean. That bean holds a title, a url string
 * and a list of HealthListBean records. Each record describes one project by its id, title,
 * content, creation time, cover and progress_state. Every value below the status code is a String,
 * and no method here combines or checks them.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryHealthList.do: the park title, the page address prefix in url and its health projects.
 */
public class InfoListBean {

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

		private String title;
		/**
		 * Stored exactly as given; nothing in this class joins it with the items of healthList.
		 */
		private String url;
		/**
		 * Null until set. The getter returns the same list object the setter stored, not a copy.
		 */
		private List<HealthListBean> healthList;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public List<HealthListBean> getHealthList() {
			return healthList;
		}

		public void setHealthList(List<HealthListBean> healthList) {
			this.healthList = healthList;
		}

		/**
		 * progress_state is "1" 审核中, "2" 开发中 or "3" 已完成.
		 */
		public static class HealthListBean {

			/**
			 * Kept as text rather than a number, so compare ids with equals.
			 */
			private String health_id;
			private String title;
			private String content;
			private String create_time;
			private String cover;
			/**
			 * A String, so compare it with equals against "1", "2" or "3". Using == on Strings
			 * compares references and can fail even when the text matches. A value outside those
			 * three matches none of them.
			 */
			private String progress_state;

			public String getHealth_id() {
				return health_id;
			}

			public void setHealth_id(String health_id) {
				this.health_id = health_id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getCreate_time() {
				return create_time;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public String getProgress_state() {
				return progress_state;
			}

			public void setProgress_state(String progress_state) {
				this.progress_state = progress_state;
			}
		}
	}
}
