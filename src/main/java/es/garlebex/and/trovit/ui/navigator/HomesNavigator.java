/*
 * Starts screens from the injected activity. It opens the filters screen with a response as an
 * extra, or sends ACTION_VIEW on an ad's page address. startActivity throws
 * ActivityNotFoundException if nothing handles that link.
 */
package es.garlebex.and.trovit.ui.navigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.trovit.android.apps.commons.api.pojos.homes.HomesAd;
import com.trovit.android.apps.commons.api.pojos.homes.HomesAdsResponse;

import es.garlebex.and.trovit.ui.activities.FiltersActivity;

import javax.inject.Inject;

public class HomesNavigator {

	private final Activity activity;

	@Inject
	public HomesNavigator(Activity activity) {
		this.activity = activity;
	}

	public void goToFilters(HomesAdsResponse response) {
		activity.startActivity(new Intent(activity, FiltersActivity.class).putExtra("response", response));
	}

	public void goToDetail(HomesAd ad) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
	}
}
