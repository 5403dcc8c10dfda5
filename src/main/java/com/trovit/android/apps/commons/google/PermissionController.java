/*
 * Groups the fine and coarse location permission names into one array.
 */
package com.trovit.android.apps.commons.google;

public class PermissionController {

	public static final String[] LOCATION = {
			"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
