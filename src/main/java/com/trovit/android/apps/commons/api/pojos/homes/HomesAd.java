/*
 * Holds one immutable search result: the title and position that MapActivity turns into a marker,
 * the page address HomesNavigator opens on a tap, and a cpc value.
 */
package com.trovit.android.apps.commons.api.pojos.homes;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class HomesAd implements Serializable {

	private final String title;
	private final LatLng position;
	private final String url;
	private final double cpc;

	public HomesAd(String title, LatLng position, String url, double cpc) {
		this.title = title;
		this.position = position;
		this.url = url;
		this.cpc = cpc;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getUrl() {
		return url;
	}

	public double getCpc() {
		return cpc;
	}
}
