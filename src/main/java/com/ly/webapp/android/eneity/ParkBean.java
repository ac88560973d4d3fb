/*
 * Carries a status code and message plus a list of ReturnDataBean parks. Each park has a name, a
 * longitude, a latitude, a cover, an intro and two time strings. Unlike most replies in this
 * package, return_data is a list directly rather than an object wrapping one.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryPark.do: every park the account may see. lng and lat are decimal strings.
 */
public class ParkBean {

	private int return_code;
	private String return_info;
	/**
	 * Null until set. The setter stores the list it is given, so it is shared with whoever passed
	 * it in.
	 */
	private List<ReturnDataBean> return_data;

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

	public List<ReturnDataBean> getReturn_data() {
		return return_data;
	}

	public void setReturn_data(List<ReturnDataBean> return_data) {
		this.return_data = return_data;
	}

	public static class ReturnDataBean {

		private String park_name;
		/**
		 * lng and lat are Strings. Double.parseDouble turns them into numbers; it throws
		 * NumberFormatException on text it can't read and NullPointerException on null.
		 */
		private String lng;
		private String lat;
		private String cover;
		private String intro;
		/**
		 * time1 and time2 are plain text; this class neither parses them nor checks their order.
		 */
		private String time1;
		private String time2;

		public String getPark_name() {
			return park_name;
		}

		public void setPark_name(String park_name) {
			this.park_name = park_name;
		}

		public String getLng() {
			return lng;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getCover() {
			return cover;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getTime1() {
			return time1;
		}

		public void setTime1(String time1) {
			this.time1 = time1;
		}

		public String getTime2() {
			return time2;
		}

		public void setTime2(String time2) {
			this.time2 = time2;
		}
	}
}
