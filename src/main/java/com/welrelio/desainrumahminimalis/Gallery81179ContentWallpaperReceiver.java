/*
 * Broadcast receiver tied to one Gallery81179_Content screen that confirms a finished wallpaper
 * change with a long toast and hands control back to that screen.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery81179ContentWallpaperReceiver extends BroadcastReceiver {

  final Gallery81179_Content content;

  Gallery81179ContentWallpaperReceiver(Gallery81179_Content owner) {
    content = owner;
  }

  public void onReceive(Context context, Intent intent) {
    // A broadcast arriving while the owner's flag is false is ignored, with no toast.
    if (content.wallpaperInProgress) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      content.doneWithWallpaper();
    }
  }
}
