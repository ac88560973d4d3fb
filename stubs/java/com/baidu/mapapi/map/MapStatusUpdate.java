package com.baidu.mapapi.map;

/**
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK (no registry serves it):
 * a change of the map's status, made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
