/*
 * Binds gallery 81183 to GalleryIndexScreen: its files array and asset folder, and the adapter,
 * click listener and wallpaper receiver that onCreate asks for.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 81183.
 */
public class Gallery81183 extends GalleryIndexScreen {

	public Gallery81183() {
		// Ends with a slash because file names are appended to it directly.
		super(R.array.Gallery81183_photo_files, "Gallery81183/gallery_571521_548182_81183/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery81183IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery81183IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81183WallpaperReceiver(this);
	}
}
