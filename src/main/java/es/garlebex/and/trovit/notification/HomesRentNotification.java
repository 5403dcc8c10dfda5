/*
 * Supplies the push-notification layer with what it needs for this app: an Intent chosen by page
 * type, the small and large icon drawables, and an accent color. It is built by injection with the
 * application context, which is kept only for reading the color resource; intents are built from
 * the context passed into each call instead.
 */
package es.garlebex.and.trovit.notification;

import android.content.Context;
import android.content.Intent;

import com.trovit.android.apps.commons.googlecloudmessaging.PushNotificationData;
import com.trovit.android.apps.commons.googlecloudmessaging.TrovitNotification;
import com.trovit.android.apps.commons.injections.ForApplicationContext;

import es.garlebex.and.trovit.R;
import es.garlebex.and.trovit.ui.activities.HomesTabBarActivity;
import es.garlebex.and.trovit.ui.activities.MapFlavoredActivity;

import javax.inject.Inject;

public class HomesRentNotification implements TrovitNotification {

    private Context context;

    @Inject
    public HomesRentNotification(@ForApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public Intent getIntentForPageType(Context context, PushNotificationData.PageType pageType,
                PushNotificationData pushNotificationData) throws ClassNotFoundException {

		Intent intent;

        // HOME opens the tab-bar screen and MAP hands the whole payload to the map screen's push
        // intent; any other page type throws ClassNotFoundException, so callers must be ready for
        // that on unsupported types.
        switch (pageType) {
            case HOME:
                intent = HomesTabBarActivity.getIntent(context);
                break;

            case MAP:
                intent = MapFlavoredActivity.getIntentForPushNotification(context, pushNotificationData);
                break;

            default:
                throw new ClassNotFoundException("Activity class not found for page type " + pushNotificationData.getPageType());
        }

        return intent;
    }

    @Override
    public int getSmallIconResourceId() {
        return R.drawable.ic_status;
    }

    @Override
    public int getLargeIconResourceId() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getVerticalColor() {
        // Resolved from the injected application context on each call, not cached.
        return context.getResources().getColor(R.color.primary);
    }
}
