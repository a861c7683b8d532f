package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the screen that a gallery's click listener picked.
 */
final class GalleryNavigator {

	static void open(Activity gallery, Intent intent) {
		gallery.startActivity(intent);
	}
}
