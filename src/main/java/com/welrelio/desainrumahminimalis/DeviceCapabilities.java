package com.welrelio.desainrumahminimalis;

import android.os.Build;

final class DeviceCapabilities {

	/**
	 * WallpaperManager, which sets the wallpaper, came with API level 5.
	 */
	static boolean isWallpaperUnsupported() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
	}
}
