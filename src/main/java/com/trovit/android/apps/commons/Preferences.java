/*
 * Keeps app settings in one private SharedPreferences file named "preferences", which every
 * instance opens by that name. Each set applies its edit in memory at once and writes it to disk
 * in the background.
 */
package com.trovit.android.apps.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.trovit.android.apps.commons.injections.ForApplicationContext;

import javax.inject.Inject;

public class Preferences {

	private final SharedPreferences preferences;

	@Inject
	public Preferences(@ForApplicationContext Context context) {
		preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	public void set(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public void set(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	/**
	 * Coordinates are stored as decimal strings because SharedPreferences has no double type;
	 * getDouble parses them back.
	 */
	public void set(Location location) {
		set("latitude", "" + location.getLatitude());
		set("longitude", "" + location.getLongitude());
	}

	public double getDouble(String key) {
		// A missing key parses the default "0" to 0.0. A key that holds a non-string value throws
		// ClassCastException.
		return Double.parseDouble(preferences.getString(key, "0"));
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
