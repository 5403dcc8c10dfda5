package com.trovit.android.apps.commons.tracker.attribution;

import android.util.Log;

import javax.inject.Inject;

// Stand-in for the attribution service, an ad-tracking SDK.
public class AttributionTracker {

	@Inject
	public AttributionTracker() {
	}

	public void trackClickOutEvent(double cpc) {
		Log.i("Attribution", "click-out cpc=" + cpc);
	}
}
