package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.provider.Settings;

final class ScreenUtils {

	/**
	 * False when the user has turned view animations off (transition animation scale 0).
	 */
	static boolean canAnimate(Activity activity) {
		return Settings.System.getFloat(activity.getContentResolver(),
				Settings.System.TRANSITION_ANIMATION_SCALE, 1.0f) != 0.0f;
	}
}
