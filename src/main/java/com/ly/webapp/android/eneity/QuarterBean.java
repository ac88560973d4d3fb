/*
 * Carries a status code and message plus one ReturnDataBean with a list of ListBean seasons. Each
 * season holds year, quater, text and type as Strings.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of getSeason.do: the seasons a year/quarter report can be filed for.
 */
public class QuarterBean {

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

		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			private String year;
			/**
			 * year and quater are separate Strings. To order seasons, a caller must parse both,
			 * because string order puts "10" before "9".
			 */
			private String quater;
			/**
			 * text and type sit alongside year and quater, but nothing here derives one from the
			 * others.
			 */
			private String text;
			private String type;

			public String getYear() {
				return year;
			}

			public void setYear(String year) {
				this.year = year;
			}

			public String getQuater() {
				return quater;
			}

			public void setQuater(String quater) {
				this.quater = quater;
			}

			public String getText() {
				return text;
			}

			public void setText(String text) {
				this.text = text;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}
		}
	}
}
