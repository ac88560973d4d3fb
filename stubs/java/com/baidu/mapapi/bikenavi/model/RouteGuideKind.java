package com.baidu.mapapi.bikenavi.model;

/**
 * Stand-in for com.baidu.mapapi.bikenavi.model.RouteGuideKind of the Baidu map SDK (no registry
 * serves it): the way a route turns at a guide point.
 */
public enum RouteGuideKind {
    FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT
}
