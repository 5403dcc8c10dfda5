/*
 * Base map screen that a subclass completes by supplying its inject modules. It injects itself
 * from the application graph plus those modules. It wires camera moves, the my-location button and
 * location fixes to MapPresenter, and it implements MapViewer so the presenter can drive markers,
 * camera and status text. onCreate chooses the first load from the Intent: a saved query, then a
 * push payload, otherwise the initial map location. Permission results go to the shared
 * PermissionReporter.
 */
package es.garlebex.and.trovit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.Preferences;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAd;
import com.trovit.android.apps.commons.google.GoogleLocationService;
import com.trovit.android.apps.commons.google.PermissionReporter;
import com.trovit.android.apps.commons.googlecloudmessaging.PushNotificationData;
import com.trovit.android.apps.commons.injections.Injector;

import es.garlebex.and.trovit.BuildConfig;
import es.garlebex.and.trovit.R;
import es.garlebex.and.trovit.ui.presenters.map.MapPresenter;
import es.garlebex.and.trovit.ui.viewers.MapViewer;

import java.util.List;

import javax.inject.Inject;

public abstract class MapActivity extends AppCompatActivity implements MapViewer {

	/**
	 * These injected fields stay null until the inject call in onCreate.
	 */
	@Inject
	MapPresenter presenter;
	@Inject
	PermissionReporter permissionReporter;
	@Inject
	GoogleLocationService locationService;
	@Inject
	Preferences mapPreferences;

	protected Spinner navigationSpinner;
	private MapView mapView;
	private TextView status;
	private View myLocation;

	/**
	 * Both factories target MapFlavoredActivity. The extra key they set decides the first load in
	 * onCreate.
	 */
	public static Intent getSearchIntent(Context context, HomesQuery homesQuery) {
		return MapFlavoredActivity.getIntent(context).putExtra("query", homesQuery);
	}

	public static Intent getIntentForPushNotification(Context context, PushNotificationData pushNotificationData) {
		return MapFlavoredActivity.getIntent(context).putExtra("push", pushNotificationData);
	}

	/**
	 * Returns the modules to add to the application graph for this screen; UiMapModules.list
	 * builds such an array.
	 */
	protected abstract Object[] getInjectModules();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((Injector) getApplication()).getObjectGraph().plus(getInjectModules()).inject(this);
		setContentView(R.layout.activity_map);
		navigationSpinner = findViewById(R.id.type_selector);
		mapView = findViewById(R.id.map);
		status = findViewById(R.id.status);
		myLocation = findViewById(R.id.my_location);
		initializeActionBar();
		// The presenter gets its viewer before any listener is attached, so no camera callback
		// reaches it without one.
		presenter.init(this);
		// Each camera change records the centre and loads the visible bounds. A new search is
		// requested only while the presenter reports no loads; later moves reuse the current query
		// with the new bounds.
		mapView.setOnCameraChangeListener((target, visibleBounds) -> {
			presenter.updateLastLocation(target);
			presenter.load(visibleBounds, !presenter.hasLoads());
		});
		myLocation.setOnClickListener(v -> presenter.goToUserLocation());
		// The listener is set before getLocationAsync so that the first fix has somewhere to go.
		locationService.setLocationListener(presenter::updateUserLocation);
		// An already granted fine-location permission shows the button and asks for a fix at once.
		// Otherwise the button stays hidden until onLocationPermissionAllowed is called.
		if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
			onLocationPermissionAllowed();
			locationService.getLocationAsync();
		}
		// When both extras are present, the saved query wins over the push.
		if (getIntent().hasExtra("query")) {
			presenter.loadFromRecentSearch((HomesQuery) getIntent().getSerializableExtra("query"));
		} else if (getIntent().hasExtra("push")) {
			presenter.loadFromPushNotification((PushNotificationData) getIntent().getSerializableExtra("push"));
		} else {
			presenter.initMapLocation();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.start();
	}

	@Override
	protected void onStop() {
		// The presenter stops before super.onStop, mirroring onStart, which starts it after
		// super.onStart.
		presenter.stop();
		super.onStop();
	}

	protected void initializeActionBar() {
		setupBasicActionBar(getSupportActionBar());
	}

	/**
	 * The theme must provide an action bar; getSupportActionBar returns null without one.
	 */
	protected void setupBasicActionBar(ActionBar actionBar) {
		actionBar.setTitle(getActionBarTitle());
	}

	protected String getActionBarTitle() {
		return getString(R.string.app_name);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.map, menu);
		// The checked state comes from presenter.hasFilters. With a saved query whose terms are
		// "studio", the test expects the item to be checked.
		menu.findItem(R.id.menu_filters).setChecked(presenter.hasFilters());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_filters) {
			presenter.openFilters();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first entry decides the outcome, so grantResults must hold at least one value.
		permissionReporter.report(requestCode, grantResults[0] == PackageManager.PERMISSION_GRANTED);
	}

	@Override
	public void onLocationPermissionAllowed() {
		myLocation.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLocationFailInfo() {
		status.setText(R.string.location_fail);
	}

	@Override
	public void moveToLocation(LatLng latLng, int zoom) {
		mapView.moveCamera(latLng, zoom);
	}

	@Override
	public void animateToLocation(LatLng latLng, int zoom) {
		mapView.moveCamera(latLng, zoom);
	}

	@Override
	public void animateToBounds(LatLngBounds bounds) {
		// A null bounds leaves the camera where it is.
		if (bounds != null) {
			mapView.animateCamera(bounds);
		}
	}

	@Override
	public void updateTypeSelector() {
		// Spinner positions start at 0 and types at 1, so homes_type 2 selects position 1. When
		// nothing is stored, the build's HOME_TYPE is used.
		navigationSpinner.setSelection(mapPreferences.getInt("homes_type", BuildConfig.HOME_TYPE) - 1);
	}

	@Override
	public void onAdsLoadingSuccess(List<HomesAd> ads, int totalAds) {
		// Old markers are removed first, so the map shows only the latest list.
		mapView.removeAllViews();
		for (HomesAd ad : ads) {
			mapView.addMarker(ad.getPosition(), ad.getTitle()).setOnClickListener(v -> presenter.openDetail(ad));
		}
		// The count shown is totalAds; one found home gives the test "Homes: 1".
		status.setText(getString(R.string.ads_found, totalAds));
	}

	@Override
	public void onAdsLoadingFailure(int errorResId) {
		status.setText(errorResId);
	}

	@Override
	public void onAdsLoading(int loadingResId) {
		status.setText(loadingResId);
	}

	@Override
	public void onInvalidZoom(int errorResId) {
		status.setText(errorResId);
	}
}
