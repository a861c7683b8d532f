/*
 * Checks the launcher list: five rows labelled "Gallery <n>" in the order of Screens.GALLERIES,
 * and that a tap on row i starts the matching index activity Gallery<n>.
 */
package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryListActivityTest {

	@Test
	public void listsTheFiveGalleriesAndATapOpensItsIndexScreen() {
		GalleryListActivity start = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
		ListView list = start.getListView();
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < 5; i++) {
			int gallery = Screens.GALLERIES[i];
			assertEquals("Gallery " + gallery, ((TextView) list.getChildAt(i)).getText().toString());
			// getNextStartedActivity takes each intent off the queue, so every pass sees only the
			// activity its own click started.
			shadowOf(list).performItemClick(i);
			assertEquals(start.getPackageName() + ".Gallery" + gallery,
					shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
