/*
 * Carries the country, type and free-text terms of a home search, plus map bounds that are set
 * after construction. The map screen passes it as a Serializable Intent extra.
 */
package com.trovit.android.apps.commons.api.pojos;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

public class HomesQuery implements Serializable {

	private final String country;
	private final Integer type;
	private final String what;
	private LatLngBounds bounds;

	public HomesQuery(String country, Integer type, String what) {
		this.country = country;
		this.type = type;
		this.what = what;
	}

	public String getCountry() {
		return country;
	}

	public Integer getType() {
		return type;
	}

	public String getWhat() {
		return what;
	}

	/**
	 * The four coordinate getters read bounds directly, so they throw NullPointerException until
	 * setBounds has been given a value.
	 */
	public Double getLatMin() {
		return bounds.southwest.latitude;
	}

	public Double getLatMax() {
		return bounds.northeast.latitude;
	}

	public Double getLongMin() {
		return bounds.southwest.longitude;
	}

	public Double getLongMax() {
		return bounds.northeast.longitude;
	}

	public LatLngBounds getBounds() {
		return bounds;
	}

	public void setBounds(LatLngBounds bounds) {
		this.bounds = bounds;
	}
}
