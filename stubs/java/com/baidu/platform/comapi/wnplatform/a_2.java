package com.baidu.platform.comapi.wnplatform;

/**
 * Stand-in for the Baidu map SDK's internal walk/ride platform state, under the name its caller
 * (wnplatform.g.b) uses (no registry serves the SDK). One shared instance.
 */
public class a_2 {
	private static final a_2 a = new a_2();

	public static a_2 a() {
		return a;
	}

	/**
	 * The way route points are labelled: 2 numbers them, which is the only way this stand-in
	 * has.
	 */
	public int c() {
		return 2;
	}
}
