/*
 * Supplies gallery 81182's files array and asset folder to GalleryContentScreen, along with the
 * pager adapter it builds, the page lookup that toggleVisible uses and the wallpaper receiver that
 * onCreate registers.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * The photo viewer of gallery 81182.
 */
public class Gallery81182_Content extends GalleryContentScreen {

	/**
	 * Whether the pages show their title and caption while the screen is visible.
	 */
	boolean showCaptions = true;

	private Gallery81182PhotoPagerAdapter adapter = null;

	public Gallery81182_Content() {
		super(R.array.Gallery81182_photo_files, "Gallery81182/gallery_571521_548182_81182/");
	}

	@Override
	PagerAdapter createAdapter(FragmentManager fragmentManager) {
		adapter = new Gallery81182PhotoPagerAdapter(this, fragmentManager);
		return adapter;
	}

	@Override
	Fragment getPage(int position) {
		// Reads the adapter stored by createAdapter, which onCreate calls before any page exists,
		// so toggleVisible always finds it set.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81182ContentWallpaperReceiver(this);
	}
}
