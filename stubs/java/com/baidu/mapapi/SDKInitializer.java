package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK (no registry serves it). The
 * stand-in map draws no tiles, loads no engine and fetches nothing, so there is nothing to set up.
 */
public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
