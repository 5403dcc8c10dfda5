/*
 * Per-screen module added on top of HomesModule so the map screen's graph can provide an Activity.
 * The constructor is private; list wraps one instance in the array that ObjectGraph.plus takes.
 */
package es.garlebex.and.trovit.injections.map;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;
import es.garlebex.and.trovit.injections.HomesModule;
import es.garlebex.and.trovit.ui.activities.MapFlavoredActivity;

@Module(injects = MapFlavoredActivity.class, addsTo = HomesModule.class)
public class UiMapModules {

	private final Activity activity;

	private UiMapModules(Activity activity) {
		this.activity = activity;
	}

	public static Object[] list(Activity activity) {
		return new Object[] {new UiMapModules(activity)};
	}

	@Provides
	Activity provideActivity() {
		return activity;
	}
}
