package com.baidu.mapapi.model.inner;

/**
 * Stand-in for com.baidu.mapapi.model.inner.GeoPoint of the Baidu map SDK (no registry serves
 * it): a point in degrees, as the SDK's internals keep it.
 */
public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
