/*
 * Draws numbered waypoint markers on a map overlay kept as one shared instance. The public method
 * clears the overlay and passes each point through a reused Bundle to addMarker. addMarker logs
 * the point, builds the marker bitmap from an inflated label view, and adds it as an item. A point
 * whose bitmap cannot be built is left off the map.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.walknavi.c_2;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.ly.webapp.R;

public class b extends ItemizedOverlay {
	private Context context;
	private View markerView;
	private ImageView iconImage;
	private TextView labelText;

	public static b b() {
		return Holder.INSTANCE;
	}

	private b() {
		super(null, c_2.a().t().a());
	}

	/**
	 * Replaces all markers. latPs and serializes must be at least as long as lngPs, and each value
	 * in serializes is the number that marker may show.
	 */
	public void a(Context ctx, int[] lngPs, int[] latPs, int[] serializes) {
		this.context = ctx;
		Bundle bundle = new Bundle();
		this.removeAll();

		// The single Bundle is reused, and all three keys are rewritten before each addMarker
		// call.
		for (int i = 0; i < lngPs.length; ++i) {
			bundle.putDouble("x", lngPs[i]);
			bundle.putDouble("y", latPs[i]);
			bundle.putInt("index", serializes[i]);
			this.addMarker(ctx, bundle);
		}

	}

	private void addMarker(Context ctx, Bundle bundle) {
		double lng = bundle.getDouble("x");
		double lat = bundle.getDouble("y");
		int index = bundle.getInt("index");
		com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + lng + "lat:" + lat + "index:" + index);
		// LatLng takes latitude ("y") first, then longitude ("x").
		LatLng latLng = new LatLng(lat, lng);
		MarkerOptions markerOptions = new MarkerOptions();
		BitmapDescriptor bitmapDescriptor = this.markerIcon(ctx, index);
		// If the icon could not be built, the point is dropped; the cause is logged where it is built.
		if (bitmapDescriptor != null) {
			markerOptions.icon(bitmapDescriptor);
			markerOptions.position(latLng);
			this.addItem(markerOptions);
		}

	}

	/**
	 * Logs and returns null on any exception, for example when the context is not an Activity.
	 */
	private BitmapDescriptor markerIcon(Context context, int index) {
		BitmapDescriptor bitmap = null;

		try {
			this.markerView = ((Activity) context).getLayoutInflater().inflate(R.layout.walk_marker_number, null);
			this.labelText = (TextView) this.markerView.findViewById(R.id.walk_marker_label);
			this.iconImage = (ImageView) this.markerView.findViewById(R.id.walk_marker_icon);
			// When a_2.a().c() returns 2, the label shows the index in decimal, so index 3 shows
			// "3". For any other value, every marker shows the same fixed character.
			if (a_2.a().c() == 2) {
				this.labelText.setText("" + index);
			} else {
				this.labelText.setText(String.valueOf('\u9014'));
			}

			this.markerView.setDrawingCacheEnabled(true);
			// The view is measured and laid out at its natural size before caching, with the same
			// steps as a.markerIcon.
			this.markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			this.markerView.layout(0, 0, this.markerView.getMeasuredWidth(), this.markerView.getMeasuredHeight());
			this.markerView.buildDrawingCache();
			Bitmap drawingCache = this.markerView.getDrawingCache();
			bitmap = BitmapDescriptorFactory.fromBitmap(drawingCache);
		} catch (Exception ex) {
			com.baidu.platform.comapi.wnplatform.c.a.a("tag", "marker icon not built: " + ex);
		}

		return bitmap;
	}

	/**
	 * The instance is made the first time b() runs.
	 */
	private static class Holder {
		static final b INSTANCE = new b();
	}
}
