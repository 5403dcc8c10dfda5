/*
 * Root Dagger module. It provides the application Context under its qualifier and answers requests
 * for TrovitNotification, such as the push receiver's, with a HomesRentNotification.
 */
package es.garlebex.and.trovit.injections;

import android.content.Context;

import com.trovit.android.apps.commons.googlecloudmessaging.TrovitNotification;
import com.trovit.android.apps.commons.injections.ForApplicationContext;

import dagger.Module;
import dagger.Provides;
import es.garlebex.and.trovit.notification.HomesRentNotification;

@Module(injects = TrovitNotification.class)
public class HomesModule {

	private final Context context;

	/**
	 * HomesApplication passes itself here, so the provided Context lives as long as the app.
	 */
	public HomesModule(Context context) {
		this.context = context;
	}

	@Provides
	@ForApplicationContext
	Context provideApplicationContext() {
		return context;
	}

	@Provides
	TrovitNotification provideTrovitNotification(HomesRentNotification notification) {
		return notification;
	}
}
