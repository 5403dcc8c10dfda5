/*
 * Stores the chosen country under "country", the key MapLoadController reads, defaulting to "es",
 * when it builds a new search.
 */
package com.trovit.android.apps.commons.controller;

import com.trovit.android.apps.commons.Preferences;

import javax.inject.Inject;

public class CountryController {

	private final Preferences preferences;

	@Inject
	public CountryController(Preferences preferences) {
		this.preferences = preferences;
	}

	public void updateCountry(String country) {
		preferences.set("country", country);
	}
}
