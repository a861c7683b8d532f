/*
 * Tests ImageLoader's cache and ImageLoadCallback's check against reused views. A decoded path
 * gives back the same drawable on later calls, and a missing asset gives null and never calls
 * back. The callback sets the drawable only if the view's tag still names the file that was
 * loaded.
 */
package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void aDecodedImageIsCachedAndAMissingOneNeverCallsBack() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ImageLoader loader = ImageLoader.from(activity);
		final String path = Screens.folder(81182) + "thumb1.jpg";
		final ImageLoadCallback ignored = new ImageLoadCallback(new ImageView(activity), path);
		// The first load starts decoding and returns null; waitFor retries until a call finds the
		// decoded image in the cache.
		Screens.waitFor(() -> loader.load(path, ignored) != null);
		// assertSame, not equality: later loads must return the very instance that is cached.
		assertSame(loader.load(path, ignored), loader.load(path, ignored));

		ImageView view = new ImageView(activity);
		String missing = Screens.folder(81182) + "none.jpg";
		view.setTag(missing);
		assertNull(loader.load(missing, new ImageLoadCallback(view, missing)));
		// The sleep gives the loader's thread time to fail on the missing file, and idling then
		// runs anything it posted; a drawable on the view would mean the failure called back.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.getDrawable());
		// A second load is still null, so the failure is not kept in the cache as an image.
		assertNull(loader.load(missing, new ImageLoadCallback(view, missing)));
	}

	@Test
	public void theCallbackSetsTheDrawableOnlyWhileTheViewWaitsForThatFile() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BitmapDrawable drawable = new BitmapDrawable(activity.getResources(),
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		ImageView reused = new ImageView(activity);
		// Tag b.jpg marks a view reused for another file, so a late result for a.jpg must be
		// dropped.
		reused.setTag("b.jpg");
		new ImageLoadCallback(reused, "a.jpg").imageLoaded(drawable);
		assertNull(reused.getDrawable());

		ImageView waiting = new ImageView(activity);
		waiting.setTag("a.jpg");
		new ImageLoadCallback(waiting, "a.jpg").imageLoaded(drawable);
		assertSame(drawable, waiting.getDrawable());
		assertNull(waiting.getTag());
		assertNotNull(drawable.getBitmap());
	}
}
