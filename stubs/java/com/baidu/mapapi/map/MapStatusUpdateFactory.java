package com.baidu.mapapi.map;

/**
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory of the Baidu map SDK (no registry
 * serves it).
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    /**
     * Moves the map to the given status.
     */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
