/*
 * Runs each gallery index. onCreate registers the subclass's wallpaper receiver, styles the action
 * bar, sizes a grid to the display and attaches the subclass's adapter and click listener. A long
 * press builds PhotoMenu's menu for the pressed cell, and the chosen item becomes an asset path
 * built from photoFilesId and assetFolder. wallpaperInProgress is shared with the receiver, which
 * lowers it through onWallpaperSet and stays registered from onCreate until onDestroy.
 */
package com.welrelio.desainrumahminimalis;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

/**
 * The index screens of the galleries other than 81180, in Gallery81180's shape: a grid of the
 * gallery's thumbnails and a context menu to set a photo as wallpaper (straight from the asset)
 * or share it. Each gallery hands in its own adapter, click listener and wallpaper receiver.
 */
abstract class GalleryIndexScreen extends SherlockActivity {
	private static ActionBarThemeHelper s_styleHelper = new ActionBarThemeHelper();

	private final int photoFilesId;
	private final String assetFolder;

	int themeIndex = -1;
	/**
	 * Stays 0 until onCreate sizes the grid; after that it holds the pixel width of one grid item.
	 */
	int galleryItemSize = 0;
	boolean wallpaperInProgress = false;
	private BroadcastReceiver wallpaperReceiver = null;

	GalleryIndexScreen(int photoFilesId, String assetFolder) {
		this.photoFilesId = photoFilesId;
		this.assetFolder = assetFolder;
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createClickListener();

	abstract BroadcastReceiver createWallpaperReceiver();

	/**
	 * Static entry point for the subclasses' receivers, which lower the flag once the wallpaper
	 * change is seen.
	 */
	static void onWallpaperSet(GalleryIndexScreen gallery) {
		gallery.doneWithWallpaper();
	}

	void doneWithWallpaper() {
		wallpaperInProgress = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_index_gallery81180);
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		themeIndex = ActionBarHelper.getThemeIndex(this);
		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.setupActionBar(actionBar, false, s_styleHelper.getStyle(this, "classic"));
		ActionBarHelper.initTheme(this, actionBar, themeIndex);

		// As in Gallery81180: an item is a third of the display's shorter side, the columns fill
		// the width rounded up, and the items then share the width.
		Display display = getWindowManager().getDefaultDisplay();
		galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
		// For a 720 by 1280 display, min(240, 426) gives 240, columns = (720 + 239) / 240 = 3, and
		// the item size becomes 720 / 3 - 4 = 236.
		int columns = (display.getWidth() + galleryItemSize - 1) / galleryItemSize;
		galleryItemSize = display.getWidth() / columns - 4;

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setNumColumns(columns);
		gridView.setAdapter(createAdapter());
		registerForContextMenu(gridView);
		gridView.setOnItemClickListener(createClickListener());

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The cast holds because the context menu is registered only on the grid view, whose
		// menuInfo carries the pressed cell's position.
		PhotoMenu.create(menu, ((AdapterView.AdapterContextMenuInfo) menuInfo).position);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu item's id serves as the photo's index in the files array, so the items
		// PhotoMenu.create adds must carry that index.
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
		// The helper handles only the home item, by finishing the screen; every other item falls
		// through to the superclass.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		// Runs after onCreate, so themeIndex already holds getThemeIndex's value rather than -1,
		// which would be out of range for THEME_COLORS.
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
		// Pairs with the registerReceiver in onCreate, so each created screen unregisters exactly
		// the receiver it registered.
		unregisterReceiver(wallpaperReceiver);
	}
}
