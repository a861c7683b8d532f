/*
 * Supplies gallery 81183's files array and asset folder to GalleryContentScreen, along with the
 * Gallery81183PhotoPagerAdapter it builds, the page lookup that toggleVisible uses and the
 * receiver that shows the wallpaper toast.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * The photo viewer of gallery 81183.
 */
public class Gallery81183_Content extends GalleryContentScreen {

	/**
	 * Whether the pages show their title and caption while the screen is visible.
	 */
	boolean showCaptions = true;

	private Gallery81183PhotoPagerAdapter adapter = null;

	public Gallery81183_Content() {
		super(R.array.Gallery81183_photo_files, "Gallery81183/gallery_571521_548182_81183/");
	}

	@Override
	PagerAdapter createAdapter(FragmentManager fragmentManager) {
		adapter = new Gallery81183PhotoPagerAdapter(this, fragmentManager);
		return adapter;
	}

	@Override
	Fragment getPage(int position) {
		// Returns null for a position that was never instantiated, was destroyed, or whose
		// fragment was collected; toggleVisible skips those positions.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81183ContentWallpaperReceiver(this);
	}
}
