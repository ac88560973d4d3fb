package com.baidu.platform.comapi.walknavi.f.a;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

/**
 * Stand-in for the Baidu map SDK's internal table of guide icons (no registry serves the SDK).
 */
public class c {
	/**
	 * Gives {upper icon, lower icon} for a guide kind. The stand-in has one pair for every kind:
	 * the platform's up and down arrows.
	 */
	public static int[] a(RouteGuideKind kind) {
		return new int[]{android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float};
	}
}
