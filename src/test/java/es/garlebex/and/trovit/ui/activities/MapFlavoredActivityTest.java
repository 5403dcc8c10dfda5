/*
 * Drives the map screen end to end under Robolectric against HomesApiClient's fixed listing.
 * Results are read from the status text and from the activity starts the application records.
 * State is seeded through the same preferences file the app uses.
 */
package es.garlebex.and.trovit.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.Preferences;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;

import es.garlebex.and.trovit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MapFlavoredActivityTest {

	private final android.app.Application app = RuntimeEnvironment.getApplication();
	private final Preferences preferences = new Preferences(app);

	/**
	 * setup runs the activity through create, start, resume and visible, so onCreate's first load
	 * has finished when this returns.
	 */
	private MapFlavoredActivity open(Intent intent) {
		return Robolectric.buildActivity(MapFlavoredActivity.class, intent).setup().get();
	}

	private static String status(MapActivity activity) {
		return shadowOf((View) activity.findViewById(R.id.status)).innerText();
	}

	/**
	 * Each call consumes the next recorded start, so calls must follow the order of the clicks.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void startShowsTheMapUnderTheMigrationView() {
		// Type 1 is stored before the screen opens; the assertion below expects startup to have
		// replaced it with 2.
		preferences.set("homes_type", 1);
		var activity = open(MapFlavoredActivity.getIntent(app));
		assertEquals("Trovit", activity.getSupportActionBar().getTitle());
		assertEquals(2, preferences.getInt("homes_type", 0));
		activity.findViewById(R.id.download).performClick();
		assertEquals("https://app.adjust.com/ndn08q", started().getDataString());
		shadowOf(activity).clickMenuItem(R.id.menu_preferences);
		assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void savedSearchShowsItsHomesAndTheMapSearchesWhereItMoves() {
		var query = new HomesQuery("es", 2, "studio");
		// These bounds hold both Spanish type-2 homes, but only listing entry 1 has "studio" in
		// its title.
		query.setBounds(new LatLngBounds(new LatLng(40, -4), new LatLng(41, -3)));
		var activity = open(MapFlavoredActivity.getSearchIntent(app, query));
		var menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(true, menu.findItem(R.id.menu_filters).isChecked());
		((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0).performClick();
		assertEquals("https://homes.example/1", started().getDataString());
		// At zoom 5 the camera spans 2 × 90/32 = 5.625 degrees of latitude and is refused. At zoom
		// 12 it spans about 0.044 degrees around the studio, and the kept query finds it again.
		activity.moveToLocation(new LatLng(40.42, -3.7), 5);
		assertEquals("Zoom in to see homes", status(activity));
		activity.moveToLocation(new LatLng(40.42, -3.7), 12);
		assertEquals("Homes: 1", status(activity));
		assertEquals("Homes: 2", status(open(MapFlavoredActivity.getIntent(app))));
		preferences.set("country", "it");
		// No listing line starts with "it ", so the client throws IOException and the controller
		// shows its loading-error text.
		assertEquals("Loading failed", status(open(MapFlavoredActivity.getIntent(app))));
	}

	@Test
	public void myLocationShowsOnceThePermissionIsGranted() {
		var activity = open(MapFlavoredActivity.getIntent(app));
		View button = activity.findViewById(R.id.my_location);
		// The button is hidden at first because the permission has not been granted.
		assertEquals(View.GONE, button.getVisibility());
		String[] location = {"android.permission.ACCESS_FINE_LOCATION"};
		shadowOf(app).grantPermissions(location);
		var fix = new Location("gps");
		fix.setLatitude(48.86);
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
		// Result 0 equals PERMISSION_GRANTED. Idling the main looper then delivers the simulated
		// fix.
		activity.onRequestPermissionsResult(1, location, new int[] {0});
		shadowOf(Looper.getMainLooper()).idle();
		button.performClick();
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(48.86, preferences.getDouble("latitude"), 0);
	}

	@Test
	public void pushesPostNotificationsThatOpenTheirPage() {
		// Two pushes are sent, but the fixed id 0 leaves one notification. Its content intent
		// opens the map, which is expected to find two homes.
		for (String pageType : new String[] {"SEARCH", "MAP"}) {
			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("page_type", pageType)
					.putExtra("country", "es").putExtra("type", "2"));
		}
		shadowOf(Looper.getMainLooper()).idle();
		var notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, notification.size());
		assertEquals("Homes: 2", status(open(shadowOf(notification.get(0).contentIntent).getSavedIntent())));
	}
}
