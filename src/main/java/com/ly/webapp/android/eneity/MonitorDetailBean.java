/*
 * Envelope for a monitoring-detail response: a numeric return_code, a return_info text and a
 * ReturnDataBean payload of text values. Nothing here checks the code or fills defaults.
 * return_data and every payload field stay null until set, so callers must check them before use.
 */
package com.ly.webapp.android.eneity;

public class MonitorDetailBean {
	

	/**
	 * An int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
	 */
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
	 * Static, so it can be created on its own without an enclosing MonitorDetailBean instance.
	 */
	public static class ReturnDataBean {

		/**
		 * Every value, PM25 included, is kept as text, so any numeric use needs parsing by the
		 * caller.
		 */
		private String PM25;
		private String SD;
		private String O2;
		private String WD;
		private String SJ;
		private String ZY;
		private String FYLZ;

		public String getFYLZ() {
			return FYLZ;
		}

		public void setFYLZ(String FYLZ) {
			this.FYLZ = FYLZ;
		}

		/**
		 * These are declared after the FYLZ accessors, which changes nothing: each field still has
		 * its own getter and setter below.
		 */
		private String TQ;
		private String KQZL;
        private String url;
        private String title;
		private String healthMsg;

		public String getHealthMsg() {
			return healthMsg;
		}

		public void setHealthMsg(String healthMsg) {
			this.healthMsg = healthMsg;
		}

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

		public String getPM25() {
			return PM25;
		}

		public void setPM25(String PM25) {
			this.PM25 = PM25;
		}

		public String getSD() {
			return SD;
		}

		public void setSD(String SD) {
			this.SD = SD;
		}

		public String getO2() {
			return O2;
		}

		public void setO2(String O2) {
			this.O2 = O2;
		}

		public String getWD() {
			return WD;
		}

		public void setWD(String WD) {
			this.WD = WD;
		}

		public String getSJ() {
			return SJ;
		}

		public void setSJ(String SJ) {
			this.SJ = SJ;
		}

		public String getZY() {
			return ZY;
		}

		public void setZY(String ZY) {
			this.ZY = ZY;
		}

		public String getTQ() {
			return TQ;
		}

		public void setTQ(String TQ) {
			this.TQ = TQ;
		}

		public String getKQZL() {
			return KQZL;
		}

		public void setKQZL(String KQZL) {
			this.KQZL = KQZL;
		}
	}
}
