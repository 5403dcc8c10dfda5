/*
 * Unlike Google's LatLngBounds, contains here ignores longitude wrap across the antimeridian.
 */
package com.google.android.gms.maps.model;

import java.io.Serializable;

// Stand-in for Google Maps' LatLngBounds, not served here.
public class LatLngBounds implements Serializable {

	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public boolean contains(LatLng point) {
		return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
				&& point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
	}
}
