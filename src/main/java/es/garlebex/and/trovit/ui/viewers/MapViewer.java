/*
 * Calls a map presenter uses to drive the screen: camera moves, the type selector, ads, and status
 * messages given as string resource ids.
 */
package es.garlebex.and.trovit.ui.viewers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAd;

import java.util.List;

public interface MapViewer {

	void onLocationPermissionAllowed();

	void showLocationFailInfo();

	void moveToLocation(LatLng latLng, int zoom);

	void animateToLocation(LatLng latLng, int zoom);

	void animateToBounds(LatLngBounds bounds);

	void updateTypeSelector();

	void onAdsLoadingSuccess(List<HomesAd> ads, int totalAds);

	void onAdsLoadingFailure(int errorResId);

	void onAdsLoading(int loadingResId);

	void onInvalidZoom(int errorResId);
}
