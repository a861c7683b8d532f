/*
 * Confirms, with a long toast, a wallpaper change made while the linked content activity had
 * wallpaperInProgress set, then calls that activity's static onWallpaperSet.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery81180ContentWallpaperReceiver extends BroadcastReceiver {
	
	final Gallery81180_Content content;
	
	Gallery81180ContentWallpaperReceiver(Gallery81180_Content content) {
		this.content = content;
	}

	/**
	 * shows a confirmation when the wallpaper changed while the gallery was setting it
	 */
	@Override
    public final void onReceive(Context context, Intent intent) {
		// Broadcasts arriving while the flag is clear are ignored, so unrelated wallpaper changes
		// show no toast.
		if (content.wallpaperInProgress) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			Gallery81180_Content.onWallpaperSet(content);
		}
	}
}
