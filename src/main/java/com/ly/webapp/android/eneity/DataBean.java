package com.ly.webapp.android.eneity;

/**
 * One entry of the data menu: its label and image resource.
 */
public class DataBean {

	private String name;
	private int img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}
}
