/*
 * Robolectric tests that open each gallery's photo viewer the way its index screen does, with an
 * index_position extra, and check paging, tap-to-hide, wallpaper, share and Up/Back. Each test
 * loops over Screens.GALLERIES, so all five viewer classes are driven alike. Pages are read back
 * through GalleryContentScreen.getPage, and the main looper is idled by hand after each action so
 * that posted work and animations run before the asserts.
 */
package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The five photo viewers as their index screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryContentScreensTest {

	private static GalleryContentScreen open(int gallery, int position) throws Exception {
		// The class name is the test package plus Gallery<n>_Content, so gallery 81180 gives
		// ...Gallery81180_Content; asSubclass throws ClassCastException if that class is not a
		// GalleryContentScreen.
		Class<? extends GalleryContentScreen> screen = Class.forName(Screens.class.getPackage().getName()
				+ ".Gallery" + gallery + "_Content").asSubclass(GalleryContentScreen.class);
		Intent intent = new Intent().putExtra("index_position", position);
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// pager has built its pages before the tests read them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static View page(GalleryContentScreen viewer, int position) {
		return viewer.getPage(position).getView();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void opensAtThePositionWithThatPhotosTitleAndCaption() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 1);
			assertEquals(1, viewer.pager.getCurrentItem());
			final View page = page(viewer, 1);
			// Positions start at 0 but photo titles at 1, so position 1 shows "Photo 2 of gallery
			// <n>".
			assertEquals("Photo 2 of gallery " + gallery, text(page, R.id.title));
			assertEquals("Caption of photo 2 of gallery " + gallery, text(page, R.id.caption));
			// The photo is decoded on the loader's thread, so its drawable appears only after
			// waitFor has idled the looper a few times.
			Screens.waitFor(() -> ((ImageView) page.findViewById(R.id.photo)).getDrawable() != null);
		}
	}

	@Test
	public void swipeShowsTheNextPhoto() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 1);
			viewer.pager.setCurrentItem(2, true);
			// The smooth scroll is animated; two seconds of looper time let it settle before the
			// current item is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals(2, viewer.pager.getCurrentItem());
			assertEquals("Photo 3 of gallery " + gallery, text(page(viewer, 2), R.id.title));
		}
	}

	@Test
	public void tapHidesTheTextAndActionBarAndASecondTapShowsThem() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 1);
			// The first tap hides and the second shows again. The toggle reaches every page, not
			// just the tapped one, so positions 0 to 2 must all follow the action bar.
			for (boolean shown : new boolean[] { false, true }) {
				page(viewer, 1).findViewById(R.id.photo).performClick();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				assertEquals(shown, viewer.getSupportActionBar().isShowing());
				for (int position = 0; position < 3; position++) {
					assertEquals(shown ? View.VISIBLE : View.GONE,
							page(viewer, position).findViewById(R.id.text).getVisibility());
				}
			}
		}
	}

	@Test
	public void setAsWallpaperSetsItAndTheReceiverToastsOnlyWhileInProgress() throws Exception {
		WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 2);
			// Item 0 is "Set as wallpaper" wherever wallpapers are supported; the shadow
			// WallpaperManager keeps the bitmap that was set.
			Screens.pickFromContextMenu(page(viewer, 2).findViewById(R.id.photo), 0);
			assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
			int toasts = ShadowToast.shownToastCount();
			// Two change broadcasts must give one toast: the receiver toasts only while the
			// wallpaper is in progress and then clears that state, so the second broadcast stays
			// silent.
			for (int i = 0; i < 2; i++) {
				viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
			assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void shareHandsTheCurrentPhotosProviderUri() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 2);
			// Item 1 is Share. Opened at position 2, the URI must end in photo3.jpg, because asset
			// files are numbered from 1.
			Screens.pickFromContextMenu(page(viewer, 2).findViewById(R.id.photo), 1);
			Intent send = Screens.chosen(viewer);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("content://com.welrelio.desainrumahminimalis.provider.FileAssetProvider/"
					+ Screens.folder(gallery) + "photo3.jpg", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString());
		}
	}

	@Test
	public void upAndBackReturnToTheIndex() throws Exception {
		for (int gallery : Screens.GALLERIES) {
			GalleryContentScreen viewer = open(gallery, 0);
			assertFalse(viewer.isFinishing());
			// clickMenuItem returns true only when the home item was handled; Up and Back must
			// each finish the viewer.
			assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
			assertTrue(viewer.isFinishing());
			viewer = open(gallery, 0);
			viewer.onBackPressed();
			assertTrue(viewer.isFinishing());
		}
	}
}
