package com.baidu.mapapi.map;

/**
 * Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK (no registry serves it):
 * the description of something drawn on the map.
 */
public abstract class OverlayOptions {
    /**
     * Makes the overlay on map, or on no map when map is null.
     */
    abstract Marker create(BaiduMap map);
}
