/*
 * Binds gallery 81179 to GalleryIndexScreen: its files array and asset folder, and the adapter,
 * click listener and wallpaper receiver that onCreate asks for.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The index screen of gallery 81179.
 */
public class Gallery81179 extends GalleryIndexScreen {

	public Gallery81179() {
		// Ends with a slash because file names are appended to it directly.
		super(R.array.Gallery81179_photo_files, "Gallery81179/gallery_571521_548182_81179/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery81179ThumbnailAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery81179ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81179WallpaperReceiver(this);
	}
}
