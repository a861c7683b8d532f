package com.welrelio.desainrumahminimalis;

import android.app.Activity;

/**
 * Stand-in for the app's analytics service, which is not rebuilt here: it records nothing and
 * sends nothing, so that the screens that start it run.
 */
final class AnalyticsHelper {

	static void init(Activity activity) {
	}
}
