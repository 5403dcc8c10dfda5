package com.google.android.gms.maps.model;

import java.io.Serializable;

// Stand-in for Google Maps' LatLng, not served here.
public class LatLng implements Serializable {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
