/*
 * Carries a status code and message plus a ReturnDataBean with a person name, an organisation name
 * and a role name. It also keeps one UserBean in a static field. That static slot is shared by
 * every caller in the process and is separate from any instance's own fields.
 */
package com.ly.webapp.android.eneity;

/**
 * Reply of doLogin.do. The bean of the last login is kept for the whole process (getBean/setBean).
 */
public class UserBean {

	private int return_code;
	private String return_info;
	private ReturnDataBean return_data;

	/**
	 * Static, so it belongs to no instance. It stays null until setBean runs, and each call
	 * replaces the reference stored before.
	 */
	private static UserBean bean;

	/**
	 * Returns null before the first setBean call, so a caller reading getReturn_data() from it
	 * must check for null first.
	 */
	public static UserBean getBean() {
		return bean;
	}

	public static void setBean(UserBean bean) {
		UserBean.bean = bean;
	}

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

		private String person_name;
		private String org_name;
		private String role_name;

		public String getPerson_name() {
			return person_name;
		}

		public void setPerson_name(String person_name) {
			this.person_name = person_name;
		}

		public String getOrg_name() {
			return org_name;
		}

		public void setOrg_name(String org_name) {
			this.org_name = org_name;
		}

		public String getRole_name() {
			return role_name;
		}

		public void setRole_name(String role_name) {
			this.role_name = role_name;
		}
	}
}
