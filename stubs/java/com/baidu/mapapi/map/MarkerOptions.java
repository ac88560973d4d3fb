package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for com.baidu.mapapi.map.MarkerOptions of the Baidu map SDK (no registry serves it):
 * an icon at a point.
 */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Marker create(BaiduMap map) {
        return new Marker(map, position, icon);
    }
}
