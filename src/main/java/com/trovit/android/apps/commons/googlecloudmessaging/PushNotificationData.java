/*
 * Reads a push message's extras into a page type, a title, a message and a HomesQuery for the page
 * to open. It is Serializable so it can travel in the map activity's Intent.
 */
package com.trovit.android.apps.commons.googlecloudmessaging;

import android.os.Bundle;

import com.trovit.android.apps.commons.api.pojos.HomesQuery;

import java.io.Serializable;

public class PushNotificationData implements Serializable {

	public enum PageType {
		HOME, MAP, SEARCH
	}

	private final PageType pageType;
	private final String title;
	private final String message;
	private final HomesQuery query;

	public PushNotificationData(Bundle extras) {
		// valueOf throws IllegalArgumentException for a name outside HOME, MAP and SEARCH, and
		// NullPointerException when page_type is absent.
		pageType = PageType.valueOf(extras.getString("page_type"));
		title = extras.getString("title");
		message = extras.getString("message");
		// The type extra arrives as text. A missing one becomes 0 and non-numeric text throws
		// NumberFormatException. The query starts with no bounds.
		query = new HomesQuery(extras.getString("country"), Integer.valueOf(extras.getString("type", "0")),
				extras.getString("what"));
	}

	public PageType getPageType() {
		return pageType;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public HomesQuery getQuery() {
		return query;
	}
}
