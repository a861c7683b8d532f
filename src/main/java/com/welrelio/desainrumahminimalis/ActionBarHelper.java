package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the screens' action bars: display options, Up, the theme's colour and the options
 * menu.
 */
final class ActionBarHelper {

	/**
	 * The action bar colour of each theme; the app has one theme, index 0.
	 */
	private static final int[] THEME_COLORS = { 0xFF2E5E4E };

	static int getThemeIndex(Context context) {
		return 0;
	}

	static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int displayOptions) {
		actionBar.setDisplayOptions(displayOptions);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	static void initTheme(Activity activity, ActionBar actionBar, int themeIndex) {
		applyTheme(actionBar, themeIndex);
	}

	static void applyTheme(ActionBar actionBar, int themeIndex) {
		actionBar.setBackgroundDrawable(new ColorDrawable(THEME_COLORS[themeIndex]));
	}

	static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.options, menu);
	}

	/**
	 * Up (the home item) finishes the screen, which returns to the one that opened it.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		boolean result = false;
		if (item.getItemId() == android.R.id.home) {
			activity.finish();
			result = true;
		}
		return result;
	}
}
