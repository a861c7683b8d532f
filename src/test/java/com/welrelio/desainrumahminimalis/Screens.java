package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * What the screen tests do as a user would: wait for the image loader, long-press and pick from
 * the context menu, read what a chooser was started with.
 */
final class Screens {

	static final int[] GALLERIES = { 81179, 81180, 81181, 81182, 81183 };

	static String folder(int gallery) {
		return "Gallery" + gallery + "/gallery_571521_548182_" + gallery + "/";
	}

	/**
	 * Runs the main looper until the condition holds, giving the loader's thread time to decode.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && ! condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("condition not reached", condition.call());
	}

	/**
	 * Long-presses the view and picks the context menu's item at that index.
	 */
	static void pickFromContextMenu(View view, int index) {
		assertTrue(view.performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The intent of the chooser that the activity started last.
	 */
	static Intent chosen(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		if (! Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
			throw new AssertionError("no chooser: " + chooser);
		}
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	static byte[] read(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = is.read(buf)) != -1; ) {
			out.write(buf, 0, n);
		}
		is.close();
		return out.toByteArray();
	}
}
