/*
 * Lets each app supply the Intent a push opens for its page type, plus the notification's icons
 * and color. Throwing ClassNotFoundException makes the receiver skip the push.
 */
package com.trovit.android.apps.commons.googlecloudmessaging;

import android.content.Context;
import android.content.Intent;

public interface TrovitNotification {

	Intent getIntentForPageType(Context context, PushNotificationData.PageType pageType,
			PushNotificationData pushNotificationData) throws ClassNotFoundException;

	int getSmallIconResourceId();

	int getLargeIconResourceId();

	int getVerticalColor();
}
