/*
 * Keeps a private list of Baidu map LatLng coordinates that starts out empty.
 */
package com.ly.webapp.utils.baidu;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationDataUtils {
	private List<LatLng> latLngList = new ArrayList<LatLng>();
}
