/*
 * Binds gallery 81181 to GalleryIndexScreen: its files array and asset folder, and the adapter,
 * click listener and wallpaper receiver that onCreate asks for.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 81181.
 */
public class Gallery81181 extends GalleryIndexScreen {

	public Gallery81181() {
		// Ends with a slash because file names are appended to it directly.
		super(R.array.Gallery81181_photo_files, "Gallery81181/gallery_571521_548182_81181/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery81181IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery81181IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81181WallpaperReceiver(this);
	}
}
