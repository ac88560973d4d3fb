package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (no registry serves
 * it): the image of a marker, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
