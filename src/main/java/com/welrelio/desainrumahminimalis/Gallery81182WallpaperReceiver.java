package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Reacts to a broadcast only while the gallery's wallpaperInProgress flag is set. Broadcasts
 * arriving at any other time are ignored.
 */
final class Gallery81182WallpaperReceiver extends BroadcastReceiver {
	
	final Gallery81182 gallery;
	
	Gallery81182WallpaperReceiver(Gallery81182 gallery) {
		this.gallery = gallery;
	}

	/**
	 * shows a confirmation when the wallpaper changed while the gallery was setting it
	 */
	@Override
    public final void onReceive(Context context, Intent intent) {
		// The flag limits the toast to changes made while this gallery was setting the wallpaper.
		// onWallpaperSet runs only after the toast is shown.
		if (gallery.wallpaperInProgress) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			Gallery81182.onWallpaperSet(gallery);
		}
	}
}
