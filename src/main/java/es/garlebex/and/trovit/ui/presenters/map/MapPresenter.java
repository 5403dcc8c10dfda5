/*
 * Mediates between the map viewer and MapLoadController: it registers itself as the controller's
 * load listener, forwards loading, success, failure and invalid-zoom events to the viewer, and
 * turns user actions into loads, navigation and tracking. Calls are expected in the order init,
 * start, map events, stop and destroy; destroy clears the viewer, which is why callbacks check it
 * for null. A doingPrefixedQuery flag blocks ordinary map-driven loads while a recent-search or
 * push-notification load is pending, and location permission results arrive through a callback
 * registered in start.
 */
package es.garlebex.and.trovit.ui.presenters.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.Preferences;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAd;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAdsResponse;
import com.trovit.android.apps.commons.controller.CountryController;
import com.trovit.android.apps.commons.google.GoogleLocationService;
import com.trovit.android.apps.commons.google.PermissionAuditor;
import com.trovit.android.apps.commons.google.PermissionController;
import com.trovit.android.apps.commons.google.PermissionReporter;
import com.trovit.android.apps.commons.googlecloudmessaging.PushNotificationData;
import com.trovit.android.apps.commons.tracker.analysis.EventTracker;
import com.trovit.android.apps.commons.tracker.attribution.AttributionTracker;
import com.trovit.android.apps.commons.ui.presenters.EmptyPresenter;
import com.trovit.android.apps.commons.utils.Callback;

import es.garlebex.and.trovit.BuildConfig;
import es.garlebex.and.trovit.ui.activities.map.MapLoadController;
import es.garlebex.and.trovit.ui.navigator.HomesNavigator;
import es.garlebex.and.trovit.ui.viewers.MapViewer;

import javax.inject.Inject;

public class MapPresenter extends EmptyPresenter implements MapLoadController.LoadAdsListener {

    /**
     * Zoom used for each camera move to the saved or the user location.
     */
    private static final int ZOOM = 14;

    private final GoogleLocationService locationService;
    private final PermissionReporter permissionReporter;
    private final PermissionAuditor permissionAuditor;
    private final EventTracker eventTracker;
    private final MapLoadController loadController;
    private final HomesNavigator navigator;
    private final AttributionTracker attributionTracker;
    private final Preferences preferences;
    private final CountryController countryController;

    private MapViewer viewer;
    private Location userPosition;
    /**
     * Starts true, so goToUserLocation keeps trying the user position until a permission result
     * reports failure.
     */
    private boolean permissionLocationAllow = true;
    /**
     * Registered under code 1 while started; success re-enables location, starts an async location
     * fetch and tells the viewer, while failure only clears the flag.
     */
    private Callback<Void, Void> permissionCallback = new Callback<Void, Void>() {
        @Override
        public void success(Void r) {
            permissionLocationAllow = true;
            locationService.getLocationAsync();
            if (viewer != null) {
                viewer.onLocationPermissionAllowed();
            }
        }

        @Override
        public void fail(Void r) {
            permissionLocationAllow = false;
        }
    };
    /**
     * True from a recent-search or push load until its success, failure or invalid-zoom callback;
     * onAdsLoading leaves it set.
     */
    private boolean doingPrefixedQuery = false;

    @Inject
    public MapPresenter(GoogleLocationService locationService,
		PermissionReporter permissionReporter, PermissionAuditor permissionAuditor,
		MapLoadController loadController, AttributionTracker attributionTracker,
		EventTracker eventTracker, HomesNavigator mapNavigator, Preferences preferences,
		CountryController countryController) {

		this.locationService = locationService;
        this.permissionAuditor = permissionAuditor;
        this.permissionReporter = permissionReporter;
        this.loadController = loadController;
        this.eventTracker = eventTracker;
        this.navigator = mapNavigator;
        this.attributionTracker = attributionTracker;
        // Listener registration happens in the constructor, so controller events reach this
        // presenter even before init supplies a viewer.
        this.loadController.setOnLoadsAdsListener(this);
        this.preferences = preferences;
        this.countryController = countryController;
    }

    public void init(MapViewer mapViewer) {
        this.viewer = mapViewer;
    }

    @Override
    public void start() {
        super.start();
        permissionReporter.registerReportObserver(1, permissionCallback);
        // With FLAVOR fixed to rent in this build the condition is false and no permission request
        // is made here; the observer above acts only if a result for code 1 arrives.
        if (!BuildConfig.FLAVOR.equals("rent") && !BuildConfig.FLAVOR.equals("sale")) {
            permissionAuditor.needGrantPermissions(1, PermissionController.LOCATION);
        }
        preferences.set("from", "map");
        preferences.set("open_from", "map");
    }

    @Override
    public void stop() {
        // Uses the same code and callback instance as start, so start and stop must stay paired.
        permissionReporter.unregisterReportObserver(1, permissionCallback);
        super.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
        viewer = null;
    }

    public void initMapLocation() {
        // Jumps without animation, and viewer is not null-checked here, so init must have run
        // first.
        moveToLastSavedLocation();
    }

    public void updateLastLocation(LatLng latLng) {
        // The empty string is only the provider name; just latitude and longitude are filled
        // before the Location is saved to preferences.
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        preferences.set(location);
    }

    public void updateUserLocation(Location location) {
        this.userPosition = location;
    }

    public void goToUserLocation() {
        if (viewer != null) {
            // Moving needs both a permission flag not cleared by a failure and a fix stored by
            // updateUserLocation; either gap shows the failure info instead.
            if (requestUserLocation()) {
                if (userPosition != null) {
                    animateToUserLocation();
                } else {
                    viewer.showLocationFailInfo();
                }
            } else {
                viewer.showLocationFailInfo();
            }
        }
    }

    private void animateToUserLocation() {
        viewer.animateToLocation(new LatLng(userPosition.getLatitude(), userPosition.getLongitude()), ZOOM);
    }

    private LatLng getCurrentLatLng() {
        final double latitude = preferences.getDouble("latitude");
        final double longitude = preferences.getDouble("longitude");
        return new LatLng(latitude, longitude);
    }

    private void moveToLastSavedLocation() {
        viewer.moveToLocation(getCurrentLatLng(), ZOOM);
    }

    private void animateToSavedLocation() {
        viewer.animateToLocation(getCurrentLatLng(), ZOOM);
    }

    private boolean requestUserLocation() {
        return permissionLocationAllow;
    }

    @Override
    public void onAdsLoadingSuccess(HomesAdsResponse response) {
        if (viewer != null) {
            viewer.onAdsLoadingSuccess(response.getAds(), response.getTotalAds());
        }
        // Only a prefixed query recenters the map on the response bounds; ordinary loads leave the
        // camera where it is, and the flag is then cleared so map-driven loads go through again.
        if (doingPrefixedQuery && viewer != null) {
            viewer.animateToBounds(response.getBounds());
        }
        doingPrefixedQuery = false;
    }

    @Override
    public void onAdsLoadingFailure(int errorResId) {
        if (viewer != null) {
            viewer.onAdsLoadingFailure(errorResId);
        }
        doingPrefixedQuery = false;
    }

    @Override
    public void onAdsLoading(int loadingResId) {
        if (viewer != null) {
            viewer.onAdsLoading(loadingResId);
        }
    }

    @Override
    public void onInvalidZoom(int errorResId) {
        if (viewer != null) {
            viewer.onInvalidZoom(errorResId);
        }
        doingPrefixedQuery = false;
    }

    public void loadFromRecentSearch(HomesQuery query) {
        // Set first so any load() call arriving before the response is dropped.
        doingPrefixedQuery = true;
        countryController.updateCountry(query.getCountry());
        // Country and home type come from the saved query before loading, and the viewer refreshes
        // its type selector; viewer is not null-checked, so an attached viewer is required.
        preferences.set("homes_type", query.getType().intValue());
        viewer.updateTypeSelector();
        // LatLngBounds takes the south-west corner first: with latMin 41.3, latMax 41.5, longMin
        // 2.0 and longMax 2.3, sw is (41.3, 2.0) and ne is (41.5, 2.3).
        LatLng ne = new LatLng(query.getLatMax(), query.getLongMax());
        LatLng sw = new LatLng(query.getLatMin(), query.getLongMin());
        LatLngBounds bounds = new LatLngBounds(sw, ne);
        loadController.loadFromSavedSearch(bounds, query);
    }

    public void loadFromPushNotification(PushNotificationData notificationData) {
        // Blocks map-driven loads the same way as a recent search; the response bounds later drive
        // the camera.
        doingPrefixedQuery = true;
        loadController.loadFromPushNotification(notificationData);
    }

    public void load(LatLngBounds bounds, boolean createNewSearch) {
        // While a prefixed query is pending the request is dropped, not queued.
        if (!doingPrefixedQuery) {
            loadController.load(bounds, createNewSearch);
        }
    }

    public boolean hasLoads() {
        return loadController.hasLoads();
    }

    public boolean hasFilters() {
        return loadController.hasFilters();
    }

    public void openFilters() {
        navigator.goToFilters(loadController.getResponse());
    }

    public void openDetail(HomesAd ad) {
        // Tracks the click-out with the ad's getCpc value before opening the detail screen.
        attributionTracker.trackClickOutEvent(ad.getCpc());
        navigator.goToDetail(ad);
    }
}
