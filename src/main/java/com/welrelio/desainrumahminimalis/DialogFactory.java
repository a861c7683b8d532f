package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

	/**
	 * Tells the user that the wallpaper could not be set.
	 */
	static Dialog createWallpaperDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.failed_to_set_wallpaper)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
