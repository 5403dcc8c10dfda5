/*
 * Fans permission results out to callbacks that are registered per request code. The class is a
 * singleton in its graph, so the activity that gets the result and the code that waits for it
 * share one map.
 */
package com.trovit.android.apps.commons.google;

import com.trovit.android.apps.commons.utils.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionReporter {

	private final Map<Integer, List<Callback<Void, Void>>> observers = new HashMap<>();

	@Inject
	public PermissionReporter() {
	}

	public void registerReportObserver(int requestCode, Callback<Void, Void> callback) {
		observers(requestCode).add(callback);
	}

	public void unregisterReportObserver(int requestCode, Callback<Void, Void> callback) {
		observers(requestCode).remove(callback);
	}

	/**
	 * A grant calls success and a denial calls fail, each with null. A code with no observers only
	 * gets an empty list created.
	 */
	public void report(int requestCode, boolean granted) {
		for (Callback<Void, Void> callback : observers(requestCode)) {
			if (granted) {
				callback.success(null);
			} else {
				callback.fail(null);
			}
		}
	}

	/**
	 * computeIfAbsent creates the list on first use, so register, unregister and report never see
	 * null.
	 */
	private List<Callback<Void, Void>> observers(int requestCode) {
		return observers.computeIfAbsent(requestCode, code -> new ArrayList<>());
	}
}
