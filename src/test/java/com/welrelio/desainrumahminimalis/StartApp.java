/*
 * Launches the activity that the package's MAIN/LAUNCHER intent resolves to, prints each visible
 * non-empty text in its window and writes a PNG of that window. The activity is looked up through
 * the package manager rather than by class name, so it follows whatever the manifest marks as
 * launcher. Native graphics mode lets Bitmap and Canvas render real pixels for the screenshot.
 */
package com.welrelio.desainrumahminimalis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its launcher screen, as the README says: prints the text that shows and saves
 * a screenshot to target/launcher.png. Run with mvn -q test -Dtest=StartApp (not part of the suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first match; if no activity of the package declares MAIN/LAUNCHER the
		// list is empty and this throws IndexOutOfBoundsException.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		// Idling runs posted work, such as image loads, before the window is read.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		print(root);
		// The decor view has a size only once setup has laid it out; a zero width or height would
		// make createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/launcher.png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree, so the walk stops there without
		// visiting children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Depth-first: a container's own text, if any, prints before its children's, in child
		// order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
