package com.baidu.platform.comapi.walknavi;

import com.baidu.mapapi.map.TextureMapView;

/**
 * Stand-in for the Baidu map SDK's internal walk-navigation controller, under the name its callers
 * (wnplatform.g.a and .b) use (no registry serves the SDK). One shared instance.
 */
public class c_2 {
	private static final c_2 a = new c_2();
	private final MapHolder b = new MapHolder();

	public static c_2 a() {
		return a;
	}

	/**
	 * The holder of the walk-navigation map.
	 */
	public MapHolder t() {
		return b;
	}

	public static class MapHolder {
		/**
		 * The walk-navigation map view. This app opens no walk navigation, so there is none (null)
		 * and overlays made on it keep their markers undrawn.
		 */
		public TextureMapView a() {
			return null;
		}
	}
}
