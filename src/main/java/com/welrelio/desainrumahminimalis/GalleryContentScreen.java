package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;

/**
 * The photo viewer of each gallery: the gallery's photos in pages of its pager adapter, opened at
 * the index screen's index_position. A tap on a photo shows or hides the action bar and the
 * photos' text; a long press offers the index screens' context menu for the current photo; Up
 * returns to the index.
 */
abstract class GalleryContentScreen extends SherlockFragmentActivity {
	private static ActionBarThemeHelper s_styleHelper = new ActionBarThemeHelper();

	private final int photoFilesId;
	private final String assetFolder;

	int themeIndex = -1;
	boolean visible = true;
	boolean wallpaperInProgress = false;
	private BroadcastReceiver wallpaperReceiver = null;
	ViewPager pager = null;

	GalleryContentScreen(int photoFilesId, String assetFolder) {
		this.photoFilesId = photoFilesId;
		this.assetFolder = assetFolder;
	}

	abstract PagerAdapter createAdapter(FragmentManager fragmentManager);

	/**
	 * The live page at this position, or null where the adapter holds none.
	 */
	abstract Fragment getPage(int position);

	abstract BroadcastReceiver createWallpaperReceiver();

	static void onWallpaperSet(GalleryContentScreen content) {
		content.doneWithWallpaper();
	}

	void doneWithWallpaper() {
		wallpaperInProgress = false;
	}

	/**
	 * Shows or hides the action bar and the text of every live page; pages made later read
	 * visible through the adapter.
	 */
	void toggleVisible() {
		visible = ! visible;
		if (visible) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			PhotoViewerFragment page = (PhotoViewerFragment) getPage(i);
			if (page != null) {
				page.setVisible(visible);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pager);
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		themeIndex = ActionBarHelper.getThemeIndex(this);
		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.setupActionBar(actionBar, true, s_styleHelper.getStyle(this, "classic"));
		ActionBarHelper.initTheme(this, actionBar, themeIndex);

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(createAdapter(getSupportFragmentManager()));
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		PhotoMenu.create(menu, pager.getCurrentItem());
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String path = assetFolder + getResources().getStringArray(photoFilesId)[item.getItemId()];
		switch (item.getGroupId()) {
		case 1:
			// Raised before setStream; the receiver lowers it when the change arrives.
			wallpaperInProgress = true;
			wallpaperInProgress = PhotoMenu.setWallpaper(this, path);
			return true;
		case 3:
			PhotoMenu.share(this, path);
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.applyTheme(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}
}
