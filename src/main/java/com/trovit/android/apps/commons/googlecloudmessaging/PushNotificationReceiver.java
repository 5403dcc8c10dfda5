/*
 * Turns an incoming push broadcast into a posted notification. It parses the extras, asks the
 * app's TrovitNotification for the page Intent, icons and color, and wraps that Intent in a
 * PendingIntent. The application context must implement Injector, because the graph is reached
 * through that cast.
 */
package com.trovit.android.apps.commons.googlecloudmessaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.trovit.android.apps.commons.injections.Injector;

public class PushNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushNotificationData data = new PushNotificationData(intent.getExtras());
		TrovitNotification notification = ((Injector) context.getApplicationContext()).getObjectGraph()
				.get(TrovitNotification.class);
		try {
			// If the implementation throws ClassNotFoundException, the push is dropped and no
			// notification is posted.
			intent = notification.getIntentForPageType(context, data.getPageType(), data);
		} catch (ClassNotFoundException e) {
			return;
		}
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		// Creating a channel whose id already exists does not reset it, so this can run on every
		// push.
		manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
		// Every push uses notification id 0, so a later push replaces the earlier one. With
		// request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent takes the new
		// extras.
		manager.notify(0, new Notification.Builder(context, "push")
				.setSmallIcon(notification.getSmallIconResourceId())
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notification.getLargeIconResourceId()))
				.setColor(notification.getVerticalColor())
				.setContentTitle(data.getTitle())
				.setContentText(data.getMessage())
				.setContentIntent(PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build());
	}
}
