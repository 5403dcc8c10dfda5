/*
 * Unlike Google's MapView, which leaves camera and markers to a GoogleMap, this view calls the
 * camera listener synchronously and adds markers as TextView children.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.function.BiConsumer;

// Stand-in for Google's map view, not served here: markers as labels.
public class MapView extends LinearLayout {

	private BiConsumer<LatLng, LatLngBounds> cameraListener;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCameraChangeListener(BiConsumer<LatLng, LatLngBounds> cameraListener) {
		this.cameraListener = cameraListener;
	}

	public void moveCamera(LatLng target, float zoom) {
		double half = 90 / Math.pow(2, zoom);
		cameraListener.accept(target, new LatLngBounds(new LatLng(target.latitude - half, target.longitude - 2 * half),
				new LatLng(target.latitude + half, target.longitude + 2 * half)));
	}

	public void animateCamera(LatLngBounds bounds) {
		LatLng sw = bounds.southwest, ne = bounds.northeast;
		double fit = Math.min(180 / (ne.latitude - sw.latitude), 360 / (ne.longitude - sw.longitude));
		moveCamera(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2),
				Math.min(21, (int) (Math.log(fit) / Math.log(2))));
	}

	public View addMarker(LatLng position, String title) {
		TextView marker = new TextView(getContext());
		marker.setText(title);
		addView(marker);
		return marker;
	}
}
