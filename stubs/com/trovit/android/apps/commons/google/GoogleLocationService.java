/*
 * Asks the GPS provider for one current location and hands it to the listener set beforehand.
 */
package com.trovit.android.apps.commons.google;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;

import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

// Stand-in for Google Play services' location, not served here.
@Singleton
public class GoogleLocationService {

	private final Activity activity;
	private Consumer<Location> listener;

	@Inject
	public GoogleLocationService(Activity activity) {
		this.activity = activity;
	}

	public void setLocationListener(Consumer<Location> listener) {
		this.listener = listener;
	}

	public void getLocationAsync() {
		activity.getSystemService(LocationManager.class).getCurrentLocation(LocationManager.GPS_PROVIDER, null,
				activity.getMainExecutor(), listener);
	}
}
