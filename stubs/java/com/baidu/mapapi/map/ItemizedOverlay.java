package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.baidu.mapapi.map.ItemizedOverlay of the Baidu map SDK (no registry serves it):
 * a group of markers, added one by one and removed together. With no map view the markers are
 * kept but drawn nowhere.
 */
public class ItemizedOverlay {
    private final TextureMapView mapView;
    private final List<Marker> items = new ArrayList<Marker>();

    /**
     * The items bring their own icons; defaultMarker is not drawn.
     */
    public ItemizedOverlay(Drawable defaultMarker, TextureMapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(OverlayOptions options) {
        items.add(mapView != null ? mapView.getMap().addOverlay(options) : options.create(null));
    }

    public void removeAll() {
        for (Marker item : items) {
            item.remove();
        }
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }
}
