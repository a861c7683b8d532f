package com.welrelio.desainrumahminimalis;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Receives a drawable from ImageLoader for one ImageView. The view may have been reused for
 * another file meanwhile: the drawable is set only while the view's tag still names this file.
 */
public final class ImageLoadCallback {

	private final ImageView imageView;

	private final String path;

	public ImageLoadCallback(ImageView imageView, String path) {
		this.imageView = imageView;
		this.path = path;
	}

	void imageLoaded(BitmapDrawable drawable) {
		if (path.equals(imageView.getTag())) {
			imageView.setImageDrawable(drawable);
			imageView.setTag(null);
		}
	}
}
