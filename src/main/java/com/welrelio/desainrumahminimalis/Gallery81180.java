/*
 * Shows this gallery's photo assets as a grid of thumbnails sized to the screen, with a long-press
 * context menu to set a photo as wallpaper or share it. Each menu item carries the grid position
 * as its item id and the action as its group id, and getPhotoAssetPath maps that position back to
 * an asset path. For wallpaper, the asset is first copied into the public Pictures folder and
 * registered with MediaStore, so a "set as" chooser can open it. If no app answers the chooser,
 * the asset is streamed to WallpaperManager instead. m_wallpaperIsInProgress is set before a
 * direct set and cleared on failure or by the wallpaper-changed receiver, which onCreate registers
 * and onDestroy unregisters.
 */
package com.welrelio.desainrumahminimalis;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery81180 extends SherlockActivity {
	/**
	 * Static, so every instance of this activity shares it; onCreate asks it for the "classic"
	 * style.
	 */
	private static ActionBarThemeHelper s_styleHelper = new ActionBarThemeHelper();

	/**
	 * -1 means the theme index has not been loaded yet; onCreate loads it once and onStart
	 * reapplies it on every start.
	 */
	int m_themeIndex = -1;
	private int m_wallpaperPositionIndex = -1;

	/**
	 * Computed once per instance; when false, onCreateContextMenu adds no wallpaper item and the
	 * wallpaper branch does nothing.
	 */
	private boolean m_isWallpaperEnabled = ! DeviceCapabilities.isWallpaperUnsupported();
	private boolean m_isShareEnabled = true;

	/**
	 * Package-private. It is true from the start of a direct WallpaperManager set until that set
	 * fails or the wallpaper-changed broadcast reaches onWallpaperSet.
	 */
	boolean m_wallpaperIsInProgress = false;
	/**
	 * Holds a reference to this activity so it can clear the in-progress flag. It must stay
	 * registered only between onCreate and onDestroy.
	 */
	private final BroadcastReceiver wallpaperIntentReceiver = new Gallery81180WallpaperReceiver(this);

	/**
	 * Thumbnail edge in pixels, set in onCreate; it stays 0 if the layout has no grid view.
	 */
	int m_galleryItemSize = 0;
	private int m_numGridColumns = 0;
	Gallery81180ThumbnailAdapter galleryAdapter = null;

	/**
	 * Copies the asset at this grid position into the public Pictures subfolder under a name not
	 * yet taken. Returns null when the asset path is empty, no destination could be built or the
	 * copy failed; a failed copy's partial file is deleted.
	 */
	private Uri saveImageToPictures(int position, boolean checkWallpaper) {
		String filename = "";
		String extension = "";
		String path = getPhotoAssetPath(position);
		Uri u = null;
		Uri u2 = null;

		if (path != "") {
			u = Uri.parse(path);
			if (u != null) {
				// Get the extension
				String assetName = u.getLastPathSegment();
				// Keeps everything from the last dot, dot included, so "a.b.jpg" gives ".jpg".
				extension = assetName.substring(assetName.lastIndexOf("."));

				// By default, name the copy after the asset
				filename = assetName;
				// If getting the wallpaper version, prefix use "wallpaper"
				if (checkWallpaper) {
					// The wallpaper copy is named "wallpaper" but keeps the asset's extension, so
					// repeated saves become wallpaper.jpg, wallpaper1.jpg and so on.
					filename = "wallpaper";
					if (assetName != null && ! "".equals(assetName)) {
						extension = assetName.substring(assetName.lastIndexOf("."));
					} else {
						filename = "wallpaper";
						extension = ".jpg";
					}
				} else {
					if (assetName == null || "".equals(assetName)) {
						filename = "image";
						extension = ".jpg";
					}
				}

				// Get the directory for the user's public pictures directory.
				File destDir = null;
				// From API 8 the platform gives the public Pictures directory. Older releases
				// build the same Pictures/subfolder path from the external storage root.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					File parentDir = Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES);
					String subDirString = File.separator + "Desain Rumah Minimalis";
					destDir = new File(parentDir,subDirString);
				} else {
					String dirPath = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator;
					dirPath += "Desain Rumah Minimalis";
					destDir = new File(dirPath);
				}
				// If the folder cannot be created, the FileOutputStream in copyAssetToFile throws,
				// and the catch below turns that into a null result.
				if (!destDir.exists()){
					destDir.mkdirs();
				}

				String destDirPath = destDir.getAbsolutePath();
				String destPathString = null;
				if (destDirPath != null) {
					destPathString = Gallery81180.uniqueFilePath(destDirPath, filename, extension);
				}

				File destinationFile = null;
				if (destPathString != null) {
					u2 = Uri.parse(destPathString);
					if (u2 != null) {
						destinationFile = new File(u2.getPath());
					}
				}
				if (destinationFile != null) {
					try {
						// openFd throws for assets stored compressed in the APK, which also lands
						// in the catch and yields null.
						AssetFileDescriptor sourceAFD = getResources().getAssets().openFd(path);
						Gallery81180.copyAssetToFile(sourceAFD, destinationFile);
						// The scan asks the media provider to index the copy.
						// onContextItemSelected still inserts a row itself if the scan has not
						// finished.
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						mediaScanIntent.setData(u2);
						this.sendBroadcast(mediaScanIntent);
					} catch (IOException e) {
						e.printStackTrace();
						// Removing the partial file keeps a later uniqueFilePath call from
						// treating that name as taken.
						destinationFile.delete();
						u2 = null;
					}
				}

			}
		}
		return u2;
	}
	
	/**
	 * Called by the wallpaper receiver once the change it waited for has arrived.
	 */
	static void onWallpaperSet(Gallery81180 gallery) {
		// Only clears the flag; any user feedback on success is handled elsewhere.
		gallery.m_wallpaperIsInProgress = false;
	}

	/**
	 * An empty entry in the string array gives "", which every caller treats as "no image". A
	 * position outside the array throws ArrayIndexOutOfBoundsException.
	 */
	private String getPhotoAssetPath(int position) {
		String path = "";
		String[] photoFiles = getResources().getStringArray(R.array.Gallery81180_photo_files);
		String file = photoFiles[position];
		if( ! "".equals(file) ){
			path = "Gallery81180/gallery_571521_548182_81180/" + file;
		}
		return path;
	}

	private static void copyAssetToFile(AssetFileDescriptor sourceAFD,
			File destinationFile) throws IOException {
		InputStream is = null;
		BufferedOutputStream os = null;
		try {
			// Copies in 8 KiB chunks and writes only nBytesRead bytes, since the last read usually
			// fills only part of the buffer.
			byte[] buf = new byte[8192];
			is = new BufferedInputStream(sourceAFD.createInputStream());
			os = new BufferedOutputStream(new FileOutputStream(destinationFile));
			int nBytesRead = 0;
			while ((nBytesRead = is.read(buf)) != -1) {
				os.write(buf,0,nBytesRead);
			}

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Close failures are also rethrown, so saveImageToPictures deletes the file and
			// returns null, just as for a failed copy.
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
	
	private static String uniqueFilePath(String directory, String baseFileName, String extension) {

		int count = 0;
		String curFileName = baseFileName + extension;

		File file = new File(directory, curFileName);
		while (file.exists()) {
			count++;
			curFileName = baseFileName + count + extension;
			file = new File(directory, curFileName);
		}

		// return the full path.
		return "file://" + directory + File.separator + curFileName;
	}

	@Override
	public void onBackPressed() {
		// The helper runs before the default back handling, which finishes the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = false;
		
		// Get the index of the selected menu item from Context Menu
		final int groupId = item.getGroupId();
		// onCreateContextMenu sets the item id to the grid position and picks the group id by
		// action: 1 for wallpaper, 3 for share.
		int itemIndex = item.getItemId();
		if (itemIndex != -1) {
			String wallpaperPath = "";
			switch(groupId) {
			case 1:
				if (m_isWallpaperEnabled) {
					// The "set as" chooser route is taken on Gingerbread and later, or when the
					// helper reports support. Otherwise the asset is streamed straight to
					// WallpaperManager.
					if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || (WallpaperHelper.isSetAsSupported())) {
						if (m_isWallpaperEnabled) {
							wallpaperPath = getPhotoAssetPath(itemIndex);
							if (wallpaperPath != "") {
								// Passing true makes the copy take the "wallpaper" base name.
								Uri u = saveImageToPictures(itemIndex,m_isWallpaperEnabled);
								if (u == null) {
									Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									// Returns true so the menu event counts as handled even though
									// the save failed.
									return true;
								}
								File wallpaperFile= new File(u.getPath());
								Uri u2 = null;
								String selfStoredPath = wallpaperFile.getAbsolutePath();
								ContentResolver cr = getContentResolver();
								Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										new String[] { MediaStore.Images.Media._ID },
										MediaStore.Images.Media.DATA + "=? ",
										new String[] { selfStoredPath }, null);
								if (cursor != null && cursor.moveToFirst()) {
									int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
									u2 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
								} else if (wallpaperFile.exists()){
									ContentValues values = new ContentValues();
									values.put(MediaStore.Images.Media.DATA, selfStoredPath);
									u2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
								}
								if (cursor != null) {
									cursor.close();
								}
								if (u2 != null) {
									// ACTION_ATTACH_DATA with an image type lets the user pick
									// which app receives the picture.
									Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
									intent.setDataAndType(u2, "image/*");
									intent.putExtra("mimeType", "image/*");
									Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
									chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									try {
										startActivity(chooserIntent);
									} catch (ActivityNotFoundException ex) {
										// Reached when no app handles ATTACH_DATA. The helper's
										// dialog is preferred, and otherwise the asset is set
										// directly.
										if (WallpaperHelper.hasWallpaperDialog()) {
											WallpaperHelper.showWallpaperDialog(this);
										} else {
											try {
												if (wallpaperPath != "") {
													try {
														// Set before setStream; the wallpaper-changed
														// receiver clears it on success, and the catch below
														// clears it on failure.
														m_wallpaperIsInProgress = true;
														InputStream wallpaperIS = getResources().getAssets().open(wallpaperPath);
														try {
															WallpaperManager wpm = WallpaperManager.getInstance(this);
															wpm.setStream(wallpaperIS);
														} finally {
															// Closes the asset stream even when setStream
															// throws.
															wallpaperIS.close();
														}
													} catch (IOException e) {
														m_wallpaperIsInProgress = false;
														Toast toast = Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG);
														toast.show();
													}
												}
											} catch (NullPointerException e) {
											}
										}
									}
								}
							}
						}
					} else {
						// Set the wallpaper directly from the asset
						wallpaperPath = getPhotoAssetPath(itemIndex);
						if (wallpaperPath != "") {
							try {
								m_wallpaperIsInProgress = true;
								InputStream wallpaperIS = getResources().getAssets().open(wallpaperPath);
								try {
									WallpaperManager wpm = WallpaperManager.getInstance(this);
									wpm.setStream(wallpaperIS);
								} finally {
									wallpaperIS.close();
								}
							} catch (IOException e) {
								m_wallpaperIsInProgress = false;
								Toast toast = Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG);
								toast.show();
							}
						}
					}
				}
				result = true;
				break;
			case 2:
				// onCreateContextMenu adds only groups 1 and 3, so a group 2 item is consumed
				// without any action.
				result = true;
				break;
			case 3:
				if (m_isShareEnabled) {
					Intent shareChooserIntent = null;
					if (m_isShareEnabled) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/jpeg");
						String path = getPhotoAssetPath(itemIndex);
						if (path != "") {
							// Get a uri from the content provider
							Uri u = Uri.parse("content://com.welrelio.desainrumahminimalis.provider.FileAssetProvider/"+path);
							shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, u);
							shareChooserIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
						}
					}
					// The chooser stays null, and nothing starts, when the asset path is empty or
					// sharing is off.
					if (shareChooserIntent != null) {
						startActivity(shareChooserIntent);
					}
				}
				result = true;
				break;
			default:
				// Groups this activity does not own go to the superclass, which reports whether it
				// handled them.
				result = super.onContextItemSelected(item);
			}

		} else {
			result = super.onContextItemSelected(item);
		}
		return result;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        setContentView(R.layout.photo_index_gallery81180);
        
    	// Registered here and unregistered in onDestroy, so broadcasts arrive for the whole life
    	// of the activity.
    	registerReceiver(wallpaperIntentReceiver, filter);

        // Loads the theme index and styles the action bar
        if (m_themeIndex == -1) {
	    	m_themeIndex = ActionBarHelper.getThemeIndex(this);
        }

    	ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, s_styleHelper.getStyle(this, "classic"));
			ActionBarHelper.initTheme(this, actionBar, m_themeIndex);
        }

        GridView gridView = (GridView) findViewById(R.id.gridview);
        if (gridView != null) {
			// Calculate the optimal column count to display the thumbnails
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();

			// TODO this should be a different value for i.e. 320 X 480
			// Thumbnail size will be 1/3 of the screen's shorter side
			m_galleryItemSize = Math.min(display.getWidth()/3,display.getHeight()/3);

			m_numGridColumns = display.getWidth() / m_galleryItemSize;
			// This rounds the column count up when the width is not a multiple of the item size.
			// With 481/160, the integer result 3 is less than 3.006, so the grid gets 4 columns.
			if( m_numGridColumns < ( (double) display.getWidth()/m_galleryItemSize ) ) {
				m_numGridColumns = m_numGridColumns + 1;
			}

			// This will to center the gallery items better
			m_galleryItemSize = display.getWidth() / m_numGridColumns - 4;

			galleryAdapter = new Gallery81180ThumbnailAdapter(
					this, this );
			gridView.setNumColumns(m_numGridColumns);
			gridView.setAdapter(galleryAdapter);
			// Long-press registration happens only if at least one menu action is enabled.
			if (m_isWallpaperEnabled  || m_isShareEnabled ) {
				registerForContextMenu(gridView);
			}

			// Handle clicks on the thumbnails
	        gridView.setOnItemClickListener(new Gallery81180ItemClickListener(this));

        }
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.contentLayout);
        ActivityLifecycleHelper.onCreate(this, mainLayout);
        AnalyticsHelper.init(this);
    }
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Get the current list position for context menu
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		// The cast holds because the context menu is registered only for the GridView, an
		// AdapterView.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		if( m_isWallpaperEnabled ) {
			// The grid position becomes the item id, which onContextItemSelected passes to
			// getPhotoAssetPath.
			menu.add(1, info.position, 0,  R.string.photo_context_menu_wallpaper);
		}
		if (m_isShareEnabled) {
			menu.add(3, info.position, 0, R.string.photo_context_menu_share);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result = null;
		switch (id) {
		// Dialog id 0 builds the wallpaper dialog; other ids go to the default handling.
		case 0:
			result = DialogFactory.createWallpaperDialog(this);
			break;
		default:
			result = super.onCreateDialog(id);
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		if (mi != null) {
			ActionBarHelper.inflateMenu(mi, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    	// Pairs with the registerReceiver call in onCreate.
    	unregisterReceiver(wallpaperIntentReceiver);
    }

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		// The helper gets the item first; the superclass sees it only if the helper returns false.
		boolean result = ActionBarHelper.handleOptionsItem(this, item);
		if( ! result ) {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
        ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
        // Reapplies the theme loaded in onCreate each time the activity becomes visible.
        ActionBarHelper.applyTheme(getSupportActionBar(), m_themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

}
