/*
 * Holds the result of one search: the matching ads, a total count and a bounds value. It is
 * Serializable so HomesNavigator can pass it to the filters screen as an extra.
 */
package com.trovit.android.apps.commons.api.pojos.homes;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.util.List;

public class HomesAdsResponse implements Serializable {

	private final List<HomesAd> ads;
	private final int totalAds;
	private final LatLngBounds bounds;

	public HomesAdsResponse(List<HomesAd> ads, int totalAds, LatLngBounds bounds) {
		this.ads = ads;
		this.totalAds = totalAds;
		this.bounds = bounds;
	}

	public List<HomesAd> getAds() {
		return ads;
	}

	public int getTotalAds() {
		return totalAds;
	}

	public LatLngBounds getBounds() {
		return bounds;
	}
}
