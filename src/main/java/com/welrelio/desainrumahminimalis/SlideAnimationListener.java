package com.welrelio.desainrumahminimalis;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once it has slid out of sight, so it no longer takes room in its parent.
 */
final class SlideAnimationListener implements Animation.AnimationListener {

	private final View view;

	SlideAnimationListener(View view) {
		this.view = view;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}
}
