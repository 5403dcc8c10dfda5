/*
 * Asks the injected activity for permissions. The answer arrives in that activity's
 * onRequestPermissionsResult, which MapActivity forwards to PermissionReporter.
 */
package com.trovit.android.apps.commons.google;

import android.app.Activity;

import javax.inject.Inject;

public class PermissionAuditor {

	private final Activity activity;

	@Inject
	public PermissionAuditor(Activity activity) {
		this.activity = activity;
	}

	public void needGrantPermissions(int requestCode, String[] permissions) {
		activity.requestPermissions(permissions, requestCode);
	}
}
