package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo context menu of the screens that share GalleryIndexScreen and GalleryContentScreen,
 * as Gallery81180 builds it: "Set as wallpaper" in group 1 and "Share" in group 3, with the
 * photo's position as the item id.
 */
final class PhotoMenu {

	static void create(ContextMenu menu, int position) {
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (! DeviceCapabilities.isWallpaperUnsupported()) {
			menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
		}
		menu.add(3, position, 0, R.string.photo_context_menu_share);
	}

	/**
	 * Sets the wallpaper straight from the asset. Returns false, and tells the user, when the
	 * asset could not be opened or set.
	 */
	static boolean setWallpaper(Context context, String assetPath) {
		boolean result = true;
		try {
			InputStream wallpaperIS = context.getAssets().open(assetPath);
			try {
				WallpaperManager.getInstance(context).setStream(wallpaperIS);
			} finally {
				wallpaperIS.close();
			}
		} catch (IOException e) {
			result = false;
			Toast.makeText(context, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		}
		return result;
	}

	/**
	 * Offers the asset to other apps through FileAssetProvider.
	 */
	static void share(Activity activity, String assetPath) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		Uri u = Uri.parse("content://com.welrelio.desainrumahminimalis.provider.FileAssetProvider/" + assetPath);
		shareIntent.putExtra(Intent.EXTRA_STREAM, u);
		activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_using)));
	}
}
