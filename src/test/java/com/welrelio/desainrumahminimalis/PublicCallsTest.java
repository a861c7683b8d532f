/*
 * Tests package helpers directly. It covers the cubic ease-out curve and the span, focus, timing
 * and pressure that TwoFingerGestureDetector derives from two-pointer events. It also covers
 * SlideInPresenter, which shows its view and slides it away after twenty seconds, keeps it when
 * animations are off, and shows nothing for no parent, a disabled presenter or NullSlideAnimation.
 */
package com.welrelio.desainrumahminimalis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

	@Test
	public void easeOutCubicStartsAtZeroEndsAtTheChangeAndIsPastSevenEighthsHalfway() {
		// Change 8 over duration 2: time 0 gives 0, and halfway gives 7, which is 8 × (1 − (1/2)³)
		// = 8 × 7/8.
		assertEquals(0f, Easing.easeOutCubic(0f, 8f, 2f), 1e-6f);
		assertEquals(7f, Easing.easeOutCubic(1f, 8f, 2f), 1e-6f);
		assertEquals(8f, Easing.easeOutCubic(2f, 8f, 2f), 1e-6f);
	}

	private static MotionEvent twoPointers(long time, float x0, float y0, float x1, float y1, float pressure) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[][] xy = { { x0, y0 }, { x1, y1 } };
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[i][0];
			coords[i].y = xy[i][1];
			coords[i].pressure = pressure;
		}
		// Both pointers get the same pressure, so a detector that adds the two pressures sees
		// twice the given value.
		return MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}

	@Test
	public void twoFingerGestureGivesSpanFocusTimeAndPressure() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TwoFingerGestureDetector detector = new TwoFingerGestureDetector(activity, new SimpleScaleGestureListener());
		// prevEvent is set directly, so updateStates has a previous event to compare with without
		// a full gesture being fed in.
		detector.prevEvent = twoPointers(100, 10, 10, 13, 14, 0.25f);
		detector.updateStates(twoPointers(140, 100, 50, 300, 200, 0.5f));
		// The earlier pointers (10,10) and (13,14) are 3 by 4 apart, span 5. The new ones (100,50)
		// and (300,200) are 200 by 150 apart, span 250, with focus at their midpoint (200,125).
		// Times 100 and 140 give a delta of 40.
		assertEquals(5f, detector.getPrevSpan(), 1e-4f);
		assertEquals(250f, detector.getCurrentSpan(), 1e-4f);
		assertEquals(200f, detector.focusX, 1e-4f);
		assertEquals(125f, detector.focusY, 1e-4f);
		assertEquals(40, detector.timeDelta);
		// Pressure is summed over both pointers: 0.5 + 0.5 = 1 now, and 0.25 + 0.25 = 0.5 before.
		assertEquals(1f, detector.pressure, 1e-4f);
		assertEquals(0.5f, detector.prevPressure, 1e-4f);
		detector.reset();
		assertNull(detector.prevEvent);
	}

	/**
	 * The smallest concrete presenter: enabled as given, any app layout, and fillView always
	 * succeeds, so show depends only on its arguments and the animation setting.
	 */
	private static final class Banner extends SlideInPresenter {
		private final boolean enabled;

		Banner(boolean enabled) {
			this.enabled = enabled;
		}

		protected boolean isEnabled() {
			return enabled;
		}

		protected int getLayoutId() {
			return R.layout.index_grid_entry;
		}

		protected boolean fillView(Activity activity, View view) {
			return true;
		}
	}

	@Test
	public void slideInPresenterShowsTheViewThatSlidesAwayAfterTwentySeconds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout parent = new FrameLayout(activity);
		assertTrue(new Banner(true).show(activity, parent, SlideDirection.UP));
		View view = parent.getChildAt(0);
		// At 19 seconds the view is still shown. Two more seconds pass the 20-second mark, and the
		// slide-out's end sets it GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(View.VISIBLE, view.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, view.getVisibility());

		// Where the user turned animations off, the view stays.
		Settings.System.putFloat(activity.getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 0f);
		assertTrue(new Banner(true).show(activity, parent, SlideDirection.DOWN));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertEquals(View.VISIBLE, parent.getChildAt(1).getVisibility());

		// No parent, a disabled presenter and NullSlideAnimation each return false and add no
		// view, so the parent keeps only the two views added above.
		assertFalse(new Banner(true).show(activity, null, SlideDirection.UP));
		assertFalse(new Banner(false).show(activity, parent, SlideDirection.UP));
		assertFalse(new NullSlideAnimation().show(activity, parent, SlideDirection.UP));
		assertEquals(2, parent.getChildCount());
	}
}
