package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for com.baidu.mapapi.map.TextureMapView of the Baidu map SDK (no registry serves it).
 * It draws no map: a plain area holding the markers' images where the map's status would show
 * them (Web Mercator, 256 pixels for the world at zoom 0). A tap on an image is a tap on its
 * marker.
 */
public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEDEAE2);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Nothing is rendered, so there is nothing to resume or pause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    void showMarker(final Marker marker) {
        ImageView image = new ImageView(getContext());
        if (marker.icon != null) {
            image.setImageBitmap(marker.icon.bitmap);
        }
        image.setTag(marker);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.tap(marker);
            }
        });
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideMarker(Marker marker) {
        View image = findViewWithTag(marker);
        if (image != null) {
            removeView(image);
        }
    }

    /**
     * Puts each marker image with its bottom centre on the marker's point.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        double[] centre = project(status.target.latitude, status.target.longitude, status.zoom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Marker) {
                Marker marker = (Marker) child.getTag();
                double[] p = project(marker.getPosition().latitude, marker.getPosition().longitude, status.zoom);
                int x = (int) Math.round((right - left) / 2.0 + p[0] - centre[0]) - child.getMeasuredWidth() / 2;
                int y = (int) Math.round((bottom - top) / 2.0 + p[1] - centre[1]) - child.getMeasuredHeight();
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    private static double[] project(double latitude, double longitude, float zoom) {
        double world = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(latitude));
        return new double[]{(longitude + 180) / 360 * world,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }
}
