package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK (no registry serves it): the
 * map of a TextureMapView. It keeps the status and the markers; the view shows each marker as a
 * tappable image, and a tap goes to the OnMarkerClickListener.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        /**
         * Returns whether the tap was handled.
         */
        boolean onMarkerClick(Marker marker);
    }

    private final TextureMapView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        view.requestLayout();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        if (onMarkerClickListener == listener) {
            onMarkerClickListener = null;
        }
    }

    /**
     * Adds a marker drawn from options and returns it.
     */
    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.create(this);
        markers.add(marker);
        view.showMarker(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        for (Marker marker : new ArrayList<Marker>(markers)) {
            remove(marker);
        }
    }

    void remove(Marker marker) {
        markers.remove(marker);
        view.hideMarker(marker);
    }

    void tap(Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }
}
