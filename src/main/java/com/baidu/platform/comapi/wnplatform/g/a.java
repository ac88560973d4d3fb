/*
 * Draws route-guide markers on a map overlay kept as one shared instance. The array method clears
 * the overlay and packs each point into a Bundle for a(Context, Bundle). That method renders a
 * two-image marker view into a bitmap and adds it as an item. c() clears the overlay. The view
 * fields are overwritten for each marker built, so they hold only the last one.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.walknavi.c_2;
import com.baidu.platform.comapi.walknavi.f.a.c;
import com.ly.webapp.R;

public class a extends ItemizedOverlay {
	private Context context;
	private View markerView;
	private ImageView upImage;
	private ImageView downImage;

	/**
	 * Returns the single instance, which is created when this is first called.
	 */
	public static a b() {
		return Holder.INSTANCE;
	}

	private a() {
		super(null, c_2.a().t().a());
	}

	public void c() {
		this.removeAll();
	}

	/**
	 * Replaces all markers. latPs and resIds must be at least as long as lngPs. An entry whose
	 * kind index is not below the number of RouteGuideKind values gets no marker.
	 */
	public void a(Context ctx, int[] lngPs, int[] latPs, int[] resIds) {
		this.context = ctx;
		Bundle bundle = new Bundle();
		// Cleared first so that only this call's points are shown.
		this.removeAll();

		for (int i = 0; i < lngPs.length; ++i) {
			bundle.putDouble("x", lngPs[i]);
			bundle.putDouble("y", latPs[i]);
			if (resIds[i] < RouteGuideKind.values().length) {
				// The first entry of c.a's result is the up image and the second is the down
				// image. The single Bundle is reused, but all four keys are rewritten before each
				// call, so no value from an earlier point carries over.
				int[] res = c.a(RouteGuideKind.values()[resIds[i]]);
				bundle.putInt("upResId", res[0]);
				bundle.putInt("downResId", res[1]);
				this.a(ctx, bundle);
			}
		}

	}

	public void a(Context ctx, Bundle bundle) {
		double lng = bundle.getDouble("x");
		double lat = bundle.getDouble("y");
		int upResId = bundle.getInt("upResId");
		int downResId = bundle.getInt("downResId");
		// LatLng takes latitude ("y") first, then longitude ("x").
		LatLng latLng = new LatLng(lat, lng);
		MarkerOptions markerOptions = new MarkerOptions();
		BitmapDescriptor bitmapDescriptor = this.markerIcon(ctx, upResId, downResId);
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
	private BitmapDescriptor markerIcon(Context context, int upResId, int downResId) {
		BitmapDescriptor bitmap = null;

		try {
			this.markerView = ((Activity) context).getLayoutInflater().inflate(R.layout.walk_marker_kind, null);
			this.upImage = (ImageView) this.markerView.findViewById(R.id.walk_marker_up);
			this.upImage.setImageResource(upResId);
			this.downImage = (ImageView) this.markerView.findViewById(R.id.walk_marker_down);
			this.downImage.setImageResource(downResId);
			this.markerView.setDrawingCacheEnabled(true);
			// UNSPECIFIED specs let the view take its natural size. It must be laid out before its
			// drawing cache can hold a non-empty bitmap.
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
	 * The holder class loads only when b() first runs, so the instance is built lazily, and class
	 * initialization runs only once even if calls overlap.
	 */
	private static class Holder {
		static final a INSTANCE = new a();
	}
}
