/*
 * SlideInPresenter that never shows anything: show returns false without inflating or adding a
 * view, isEnabled is false and the layout id is 0.
 */
package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideAnimation extends SlideInPresenter {

	@Override
	protected boolean isEnabled() {
		return false;
	}

	@Override
	public boolean show(Activity activity, ViewGroup parent,
			SlideDirection direction) {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected boolean fillView(Activity activity, View view) {
		return false;
	}

}
