/*
 * Binds gallery 81182 to GalleryIndexScreen: its files array and asset folder, and the adapter,
 * click listener and wallpaper receiver that onCreate asks for.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 81182.
 */
public class Gallery81182 extends GalleryIndexScreen {

	public Gallery81182() {
		// Ends with a slash because file names are appended to it directly.
		super(R.array.Gallery81182_photo_files, "Gallery81182/gallery_571521_548182_81182/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery81182IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery81182IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81182WallpaperReceiver(this);
	}
}
