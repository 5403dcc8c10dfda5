/*
 * start, stop and destroy all return without doing anything.
 */
package com.trovit.android.apps.commons.ui.presenters;

public class EmptyPresenter {

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
