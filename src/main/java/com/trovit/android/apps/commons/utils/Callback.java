/*
 * Result hook with separate success and failure types; PermissionReporter uses Void for both.
 */
package com.trovit.android.apps.commons.utils;

public interface Callback<S, F> {

	void success(S result);

	void fail(F result);
}
