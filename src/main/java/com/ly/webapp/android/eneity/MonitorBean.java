/*
 * Holds four text values named area, ion, pm and hum. Each starts as "", so a getter never returns
 * null unless a setter was given null.
 */
package com.ly.webapp.android.eneity;

public class MonitorBean {
	
	private String area = "";
	private String ion = "";
	private String pm = "";
	private String hum = "";
	
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getIon() {
		return ion;
	}
	public void setIon(String ion) {
		this.ion = ion;
	}
	public String getPm() {
		return pm;
	}
	public void setPm(String pm) {
		this.pm = pm;
	}
	public String getHum() {
		return hum;
	}
	public void setHum(String hum) {
		this.hum = hum;
	}
}
