/*
 * Robolectric tests of the five gallery index screens: the thumbnail grid, a tap into the viewer,
 * the context menu's wallpaper and share items, and the provider that serves shared assets. Each
 * screen class is found by name and launched with setup(). Gallery81180 gets its own wallpaper
 * test, because its item copies the photo to public storage and starts an ACTION_ATTACH_DATA
 * chooser instead of setting the wallpaper directly. For that test, MediaRows is registered under
 * the "media" authority and records the row that the copy inserts.
 */
package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The five index screens as the start screen opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryIndexScreensTest {

	private static Activity open(int gallery) throws Exception {
		Class<? extends Activity> screen = Class.forName(Screens.class.getPackage().getName()
				+ ".Gallery" + gallery).asSubclass(Activity.class);
		// setup() brings the activity to resumed and visible, so the grid has laid out its cells
		// before cell() reads them.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static View cell(Activity index, int position) {
		// getChildAt counts only the laid-out children; with three photos every cell is laid out,
		// so the position equals the child index.
		return ((GridView) index.findViewById(R.id.gridview)).getChildAt(position);
	}

	@Test
	public void gridShowsTheGallerysThumbnails() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			Activity index = open(gallery);
			GridView grid = (GridView) index.findViewById(R.id.gridview);
			assertEquals(3, grid.getChildCount());
			final ImageView thumbnail = (ImageView) cell(index, 2).findViewById(R.id.thumbnail);
			Screens.waitFor(() -> thumbnail.getDrawable() != null);
			// The callback clears the tag once it has set the drawable, so a null tag shows the
			// cell no longer waits for its file.
			assertNull(thumbnail.getTag());
			// 320 x 470 display: a third of the shorter side (106) fits 3.02 times, so 4 columns.
			assertEquals(320 / 4 - 4, thumbnail.getLayoutParams().width);
			// Width equals height: the cells are square.
			assertEquals(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height);
		}
	}

	@Test
	public void tapOpensTheViewerAtThatPosition() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			Activity index = open(gallery);
			GridView grid = (GridView) index.findViewById(R.id.gridview);
			// performItemClick(view, position, id) for position 1 must put index_position 1 on the
			// viewer's intent.
			grid.performItemClick(cell(index, 1), 1, 1);
			Intent viewer = shadowOf(index).getNextStartedActivity();
			assertEquals(index.getPackageName() + ".Gallery" + gallery + "_Content",
					viewer.getComponent().getClassName());
			// The default of -1 makes a missing extra fail instead of passing as 0.
			assertEquals(1, viewer.getIntExtra("index_position", -1));
		}
	}

	@Test
	public void setAsWallpaperSetsItAndTheReceiverToastsOnlyWhileInProgress() throws Exception {
		WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		// 81180 is left out here; its "Set as" path is tested separately below.
		for (int gallery : new int[] { 81179, 81181, 81182, 81183 }) {
			Activity index = open(gallery);
			Screens.pickFromContextMenu(cell(index, 0), 0);
			assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
			int toasts = ShadowToast.shownToastCount();
			// The first broadcast arrives while the wallpaper is in progress and must toast once;
			// the second finds the flag lowered and keeps the count at toasts + 1.
			index.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
			assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
			index.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void gallery81180SetAsCopiesThePhotoAndStartsTheAttachDataChooser() throws Exception {
		// A device's media provider gives the copy a row; Robolectric's refuses the file path.
		final ContentValues[] rows = new ContentValues[1];
		// rows must be set before the screen inserts anything, since MediaRows.insert writes into
		// that array.
		Robolectric.buildContentProvider(MediaRows.class).create("media").get().rows = rows;
		Gallery81180 index = (Gallery81180) open(81180);
		File folder = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "Desain Rumah Minimalis");
		byte[] photo = Screens.read(index.getAssets().open(Screens.folder(81180) + "photo1.jpg"));
		// Picking twice expects the second copy under a new name, wallpaper1.jpg, because
		// wallpaper.jpg already exists from the first pick.
		String[] copies = { "wallpaper.jpg", "wallpaper1.jpg" };
		for (String copy : copies) {
			Screens.pickFromContextMenu(cell(index, 0), 0);
			assertArrayEquals(photo, Screens.read(new FileInputStream(new File(folder, copy))));
			Intent attach = Screens.chosen(index);
			assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
			// MediaRows always answers with row 1, so both picks attach the same URI, while
			// rows[0] holds the path of the latest copy.
			assertEquals("content://media/external/images/media/1", attach.getData().toString());
			assertEquals(new File(folder, copy).getPath(), rows[0].getAsString(MediaStore.Images.Media.DATA));
		}
		// This path leaves the flag down, so the change it causes is not toasted here.
		int toasts = ShadowToast.shownToastCount();
		index.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toasts, ShadowToast.shownToastCount());
		// Raising the flag by hand exercises the receiver's other branch: it toasts, then lowers
		// the flag again.
		index.m_wallpaperIsInProgress = true;
		index.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(index.m_wallpaperIsInProgress);
	}

	/**
	 * A minimal provider for the "media" authority: insert keeps the values in the array the test
	 * passed in and answers with row 1; the other calls return nothing.
	 */
	public static final class MediaRows extends ContentProvider {
		ContentValues[] rows;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			// rows is set right after create; an insert before that would throw
			// NullPointerException.
			rows[0] = values;
			return Uri.withAppendedPath(uri, "1");
		}

		public String getType(Uri uri) {
			return null;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void shareHandsTheProviderUriThatReadsTheAsset() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			Activity index = open(gallery);
			Screens.pickFromContextMenu(cell(index, 1), 1);
			Intent send = Screens.chosen(index);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/jpeg", send.getType());
			String path = Screens.folder(gallery) + "photo2.jpg";
			Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals("content://com.welrelio.desainrumahminimalis.provider.FileAssetProvider/" + path,
					uri.toString());
			// Reading the URI back through the resolver runs FileAssetProvider.openAssetFile, so
			// equal bytes prove the URI maps to the same asset.
			assertArrayEquals(Screens.read(index.getAssets().open(path)),
					Screens.read(index.getContentResolver().openInputStream(uri)));
			assertEquals("image/jpeg", index.getContentResolver().getType(uri));
		}
		// An asset that does not exist must surface as FileNotFoundException with the file name in
		// its message, not as empty data.
		try {
			Activity index = open(81181);
			index.getContentResolver().openInputStream(Uri.parse(
					"content://com.welrelio.desainrumahminimalis.provider.FileAssetProvider/none.jpg"));
			fail("a missing asset was served");
		} catch (FileNotFoundException expected) {
			assertTrue(expected.getMessage().contains("none.jpg"));
		}
	}
}
