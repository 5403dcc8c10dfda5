/*
 * Answers a HomesQuery from four fixed ads and throws IOException for a country not found in them.
 * It keeps the ads that match the country, the type, every query word and the bounds, and returns
 * them with their count and a box around them, or the query's bounds if none match.
 */
package com.trovit.android.apps.commons.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAd;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAdsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

// Stand-in for the search API server, which can't be had here.
public class HomesApiClient {

	private static final String[] HOMES = {
			"es 2 40.4168 -3.7038 0.12 Flat in Madrid",
			"es 2 40.424 -3.692 0.1 Studio flat in Madrid",
			"es 1 40.45 -3.68 0.2 House in Madrid",
			"fr 2 48.859 2.362 0.14 Flat in Paris"};

	@Inject
	public HomesApiClient() {
	}

	public HomesAdsResponse search(HomesQuery query) throws IOException {
		if (!Arrays.toString(HOMES).contains(query.getCountry() + " ")) {
			throw new IOException(query.getCountry());
		}
		List<HomesAd> found = new ArrayList<>();
		LatLngBounds around = query.getBounds();
		for (int i = 0; i < HOMES.length; i++) {
			String[] home = HOMES[i].split(" ", 6);
			LatLng at = new LatLng(Double.parseDouble(home[2]), Double.parseDouble(home[3]));
			if (HOMES[i].startsWith(query.getCountry() + " " + query.getType())
					&& (query.getWhat() == null || Arrays.stream(query.getWhat().toLowerCase().split(" "))
							.allMatch(home[5].toLowerCase()::contains))
					&& (query.getBounds() == null || query.getBounds().contains(at))) {
				around = found.isEmpty() ? new LatLngBounds(at, at) : new LatLngBounds(
						new LatLng(Math.min(around.southwest.latitude, at.latitude), Math.min(around.southwest.longitude, at.longitude)),
						new LatLng(Math.max(around.northeast.latitude, at.latitude), Math.max(around.northeast.longitude, at.longitude)));
				found.add(new HomesAd(home[5], at, "https://homes.example/" + i, Double.parseDouble(home[4])));
			}
		}
		return new HomesAdsResponse(found, found.size(), around);
	}
}
