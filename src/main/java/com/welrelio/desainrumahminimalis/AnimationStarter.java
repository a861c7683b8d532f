package com.welrelio.desainrumahminimalis;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the animation on the view when a Handler runs it.
 */
final class AnimationStarter implements Runnable {

	private final View view;

	private final Animation animation;

	AnimationStarter(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	public void run() {
		view.startAnimation(animation);
	}
}
