package com.ly.webapp.android.eneity;

/**
 * Reply of the calls that hand a screen its page: getNextUrl.do, selSyncEnvList and getXjysUrl.do.
 * Depending on the role, url holds a page address or a park code.
 */
public class WebViewBean {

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

		private String url;
		private String flowHistogramUrl;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getFlowHistogramUrl() {
			return flowHistogramUrl;
		}

		public void setFlowHistogramUrl(String flowHistogramUrl) {
			this.flowHistogramUrl = flowHistogramUrl;
		}
	}
}
