package com.welrelio.desainrumahminimalis;

import android.app.Activity;

/**
 * Decides how Gallery81180 sets a wallpaper where its "Set as" chooser cannot be used.
 */
final class WallpaperHelper {

	/**
	 * "Set as" (ACTION_ATTACH_DATA) is relied on only from API level 9, which Gallery81180 checks
	 * itself: older devices set the wallpaper straight from the asset.
	 */
	static boolean isSetAsSupported() {
		return false;
	}

	/**
	 * Without a chooser the wallpaper is set straight from the asset, not through the dialog.
	 */
	static boolean hasWallpaperDialog() {
		return false;
	}

	/**
	 * Shows dialog id 0, which the screen builds with DialogFactory.createWallpaperDialog.
	 */
	static void showWallpaperDialog(Activity activity) {
		activity.showDialog(0);
	}
}
