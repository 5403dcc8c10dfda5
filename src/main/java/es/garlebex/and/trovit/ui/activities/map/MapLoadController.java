/*
 * Runs ad searches for the map and reports each stage to a single LoadAdsListener, which must be
 * set before any load. It keeps the last query and response. load either builds a fresh query from
 * the stored country and type or reuses the last one, then pins it to the visible bounds. The
 * search runs synchronously, so the listener hears loading and then success or failure within the
 * same call.
 */
package es.garlebex.and.trovit.ui.activities.map;

import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.Preferences;
import com.trovit.android.apps.commons.api.HomesApiClient;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAdsResponse;
import com.trovit.android.apps.commons.googlecloudmessaging.PushNotificationData;

import es.garlebex.and.trovit.BuildConfig;
import es.garlebex.and.trovit.R;

import java.io.IOException;

import javax.inject.Inject;

public class MapLoadController {

	public interface LoadAdsListener {
		void onAdsLoadingSuccess(HomesAdsResponse response);

		void onAdsLoadingFailure(int errorResId);

		void onAdsLoading(int loadingResId);

		void onInvalidZoom(int errorResId);
	}

	private final Preferences preferences;
	private final HomesApiClient apiClient;
	private LoadAdsListener listener;
	private HomesQuery query;
	private HomesAdsResponse response;

	@Inject
	public MapLoadController(Preferences preferences, HomesApiClient apiClient) {
		this.preferences = preferences;
		this.apiClient = apiClient;
	}

	public void setOnLoadsAdsListener(LoadAdsListener listener) {
		this.listener = listener;
	}

	public void load(LatLngBounds bounds, boolean createNewSearch) {
		// A view from latitude 40.0 to 42.5 spans 2.5 degrees and is refused. A span of exactly 2
		// passes.
		if (bounds.northeast.latitude - bounds.southwest.latitude > 2) {
			listener.onInvalidZoom(R.string.invalid_zoom);
			return;
		}
		if (createNewSearch) {
			// A new search has no free-text terms, so hasFilters becomes false.
			query = new HomesQuery(preferences.getString("country", "es"),
					preferences.getInt("homes_type", BuildConfig.HOME_TYPE), null);
		}
		loadFromSavedSearch(bounds, query);
	}

	public void loadFromSavedSearch(LatLngBounds bounds, HomesQuery savedQuery) {
		// setBounds changes the caller's query in place.
		savedQuery.setBounds(bounds);
		loadFrom(savedQuery);
	}

	public void loadFromPushNotification(PushNotificationData data) {
		loadFrom(data.getQuery());
	}

	private void loadFrom(HomesQuery homesQuery) {
		// The query is stored before the call, so hasFilters reflects it even when the search
		// fails, while response keeps the previous result.
		query = homesQuery;
		listener.onAdsLoading(R.string.loading);
		try {
			response = apiClient.search(query);
		} catch (IOException e) {
			listener.onAdsLoadingFailure(R.string.loading_error);
			return;
		}
		listener.onAdsLoadingSuccess(response);
	}

	public boolean hasLoads() {
		// Becomes true after the first successful search, and a later failure does not reset it.
		return response != null;
	}

	public boolean hasFilters() {
		return query != null && query.getWhat() != null;
	}

	public HomesAdsResponse getResponse() {
		return response;
	}
}
