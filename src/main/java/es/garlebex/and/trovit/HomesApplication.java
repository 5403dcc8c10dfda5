/*
 * Builds the Dagger object graph from HomesModule in onCreate and exposes it through Injector.
 * getObjectGraph returns null if it is called before onCreate.
 */
package es.garlebex.and.trovit;

import android.app.Application;

import com.trovit.android.apps.commons.injections.Injector;

import dagger.ObjectGraph;
import es.garlebex.and.trovit.injections.HomesModule;

public class HomesApplication extends Application implements Injector {

	private ObjectGraph objectGraph;

	@Override
	public void onCreate() {
		super.onCreate();
		objectGraph = ObjectGraph.create(new HomesModule(this));
	}

	@Override
	public ObjectGraph getObjectGraph() {
		return objectGraph;
	}
}
