package com.welrelio.desainrumahminimalis;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * Action bar styles by name, each a set of ActionBar display options.
 */
final class ActionBarThemeHelper {

	/**
	 * "classic", the one style: the app icon and the screen's title.
	 */
	int getStyle(Context context, String name) {
		return ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
	}
}
