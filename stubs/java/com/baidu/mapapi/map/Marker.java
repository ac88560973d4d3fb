package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for com.baidu.mapapi.map.Marker of the Baidu map SDK (no registry serves it): an icon
 * placed on a map.
 */
public final class Marker {
    private final BaiduMap map;
    private final LatLng position;
    final BitmapDescriptor icon;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        this.map = map;
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Takes the marker off its map.
     */
    void remove() {
        if (map != null) {
            map.remove(this);
        }
    }
}
