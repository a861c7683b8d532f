/*
 * Broadcast receiver tied to one Gallery81179 grid screen that shows a long success toast and then
 * calls back into that screen once a wallpaper change completes.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery81179WallpaperReceiver extends BroadcastReceiver {

  final Gallery81179 gallery;

  Gallery81179WallpaperReceiver(Gallery81179 owner) {
    gallery = owner;
  }

  public void onReceive(Context context, Intent intent) {
    // Without the owner's in-progress flag, the broadcast is ignored.
    if (gallery.wallpaperInProgress) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      gallery.doneWithWallpaper();
    }
  }
}
