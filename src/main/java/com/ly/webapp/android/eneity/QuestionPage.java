/*
 * Carries a status code and message plus one ReturnDataBean describing a questionnaire: its title,
 * total partin_cnt, time and a list of ListBean questions. Each question has a title and a list of
 * OptionsBean choices. Each choice holds key, value and its own partin_cnt, and every count is a
 * String.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of questionInfo.do: one questionnaire with the votes of every option.
 */
public class QuestionPage {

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
		private String partin_cnt;
		private String time;
		/**
		 * Null until set, and the getter returns that same list, not a copy.
		 */
		private List<ListBean> list;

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

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			private String title;
			/**
			 * Null until set. A question may hold null here or an empty list, depending on what
			 * was stored, so check for both.
			 */
			private List<OptionsBean> options;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public List<OptionsBean> getOptions() {
				return options;
			}

			public void setOptions(List<OptionsBean> options) {
				this.options = options;
			}

			public static class OptionsBean {

				private String key;
				private String value;
				/**
				 * A String like the total partin_cnt. A share of votes needs both parsed: 30 of
				 * 120 gives 30 * 100 / 120 = 25 in integer percent, while a total of 0 divides by
				 * zero.
				 */
				private String partin_cnt;

				public String getKey() {
					return key;
				}

				public void setKey(String key) {
					this.key = key;
				}

				public String getValue() {
					return value;
				}

				public void setValue(String value) {
					this.value = value;
				}

				public String getPartin_cnt() {
					return partin_cnt;
				}

				public void setPartin_cnt(String partin_cnt) {
					this.partin_cnt = partin_cnt;
				}
			}
		}
	}
}
