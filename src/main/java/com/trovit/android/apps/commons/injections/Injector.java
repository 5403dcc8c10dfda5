/*
 * Lets components reach the application's Dagger ObjectGraph.
 */
package com.trovit.android.apps.commons.injections;

import dagger.ObjectGraph;

public interface Injector {

	ObjectGraph getObjectGraph();
}
