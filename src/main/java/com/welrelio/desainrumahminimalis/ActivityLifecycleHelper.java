package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Drives the screens' slide-in presenter through their lifecycle: it is prepared and shown into
 * the screen's main layout on create, dismissed on back and released on destroy. The presenter
 * has no hooks for the other stages.
 */
final class ActivityLifecycleHelper {

	/**
	 * The app's presenter, which shows nothing.
	 */
	private static final SlideInPresenter s_presenter = new NullSlideAnimation();

	static void onCreate(Activity activity, LinearLayout mainLayout) {
		s_presenter.onPrepare(activity);
		s_presenter.show(activity, mainLayout, SlideDirection.DOWN);
	}

	static void onStart(Activity activity) {
	}

	static void onResume(Activity activity) {
	}

	static void onPause(Activity activity) {
	}

	static void onStop(Activity activity) {
	}

	static void onBackPressed(Activity activity) {
		s_presenter.onDismiss(activity);
	}

	static void onDestroy(Activity activity) {
		s_presenter.onRelease(activity);
	}
}
