/*
 * Injectable class with no members beyond its empty constructor.
 */
package com.trovit.android.apps.commons.tracker.analysis;

import javax.inject.Inject;

public class EventTracker {

	@Inject
	public EventTracker() {
	}
}
