package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * The photo viewer of gallery 81179.
 */
public class Gallery81179_Content extends GalleryContentScreen {

	/**
	 * Whether the pages show their title and caption while the screen is visible.
	 */
	boolean visibleTitle = true;

	private PhotoPagerAdapter adapter = null;

	public Gallery81179_Content() {
		super(R.array.Gallery81179_photo_files, "Gallery81179/gallery_571521_548182_81179/");
	}

	@Override
	PagerAdapter createAdapter(FragmentManager fragmentManager) {
		adapter = new PhotoPagerAdapter(this, fragmentManager);
		return adapter;
	}

	@Override
	Fragment getPage(int position) {
		return adapter.getExistingFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery81179ContentWallpaperReceiver(this);
	}
}
