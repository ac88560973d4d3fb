package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for com.baidu.mapapi.map.MapStatus of the Baidu map SDK (no registry serves it): the
 * map's centre and zoom level.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    private MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * Starts from the whole world: centre 0,0 at zoom 3.
     */
    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom = 3;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
