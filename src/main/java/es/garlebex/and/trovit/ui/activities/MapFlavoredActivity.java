/*
 * Map screen for this build flavor, extending MapActivity with its own injection modules, a plain
 * titled action bar and menu shortcuts to favorites, recent searches and settings. Each resume
 * stores the build's home type in preferences and, unless one is already attached, lays a
 * full-screen migration view over the content. The overlay's only working control either launches
 * the installed app with this package name or opens a web link.
 */
package es.garlebex.and.trovit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.trovit.android.apps.commons.Preferences;
import com.trovit.android.apps.commons.api.pojos.HomesQuery;
import com.trovit.android.apps.commons.googlecloudmessaging.PushNotificationData;

import es.garlebex.and.trovit.BuildConfig;
import es.garlebex.and.trovit.R;
import es.garlebex.and.trovit.injections.map.UiMapModules;

import javax.inject.Inject;

public class MapFlavoredActivity extends MapActivity {

    @Inject
    Preferences preferences;

    /**
     * CLEAR_TOP brings an existing instance in the back stack to the front and finishes the
     * activities above it, instead of stacking a new copy.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MapFlavoredActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Both factory methods delegate unchanged to MapActivity, so the intent returned is whatever
     * MapActivity builds for a search or a push payload.
     */
    public static Intent getSearchIntent(Context context, HomesQuery homesQuery) {
        return MapActivity.getSearchIntent(context, homesQuery);
    }

    public static Intent getIntentForPushNotification(Context context, PushNotificationData pushNotificationData) {
        return MapActivity.getIntentForPushNotification(context, pushNotificationData);
    }

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so it overwrites any type set while the activity was paused.
		preferences.set("homes_type", BuildConfig.HOME_TYPE);
		// The download button doubles as a marker that the overlay is already attached; without
		// this check each resume would add another copy on top.
		if (findViewById(R.id.download) != null) return;
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.migration_view, null);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swallows clicks so they don't reach the views underneath
			}
		});
		// Looked up on the inflated view, not the activity, because the overlay is only added to
		// android.R.id.content at the end of this method.
		View downloadAppbtn = v.findViewById(R.id.download);
		downloadAppbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If an app with this package name is installed, its launcher intent is started;
				// otherwise the link is opened through ACTION_VIEW by whatever handles it.
				boolean isAppInstalled = appInstalledOrNot("es.garlebex.and.trovit");
				if(isAppInstalled) {
					Intent launchIntent = getPackageManager()
	                        .getLaunchIntentForPackage("es.garlebex.and.trovit");
	                startActivity(launchIntent);
				} else{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("https://app.adjust.com/ndn08q"));
					startActivity(i);
				}
			}
			
		});
		((ViewGroup) findViewById(android.R.id.content)).addView(v);
	}
	
	/**
	 * Returns true only when getPackageInfo does not throw NameNotFoundException.
	 */
	private boolean appInstalledOrNot(String packageName) {
			boolean appInstalled = false;
			PackageManager pm = getPackageManager();
			try {
				// GET_ACTIVITIES only shapes the returned info, which is ignored; all that matters
				// is whether the lookup throws.
				pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				appInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
				appInstalled = false;
			}
			return appInstalled;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts its screen and returns true to consume the event; other ids go
        // to MapActivity.
        switch (item.getItemId()) {
            case R.id.menu_favorites:
                startActivity(new Intent(this, FavoritesActivity.class));
                return true;
            case R.id.menu_recents:
                startActivity(new Intent(this, SearchesActivity.class));
                return true;
            case R.id.menu_preferences:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected Object[] getInjectModules() {
        return UiMapModules.list(this);
    }
    
    @Override
    protected void initializeActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so setup is
        // skipped in that case.
        if (actionBar != null) {
            setupBasicActionBar(actionBar);
        }
    }
    
    @Override
    protected void setupBasicActionBar(ActionBar actionBar) {
        // Hides the inherited navigation spinner and the up arrow, leaving only the fixed title
        // from getActionBarTitle.
        navigationSpinner.setVisibility(View.GONE);

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(getActionBarTitle());
    }
    
    @Override
	protected String getActionBarTitle() {
        return "Trovit";
	}
}
