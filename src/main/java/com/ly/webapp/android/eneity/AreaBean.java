package com.ly.webapp.android.eneity;

/**
 * The area picked in CityUtil: the names of province, city and county in area_name
 * (separated by spaces) and the code of the county in area_code.
 */
public class AreaBean {

	private String area_name;
	private String area_code;

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}
}
