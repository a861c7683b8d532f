/*
 * Handles taps on the index grid by opening the content activity at the tapped photo.
 */
package com.welrelio.desainrumahminimalis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery81183IndexClickListener implements AdapterView.OnItemClickListener  {
	
	/**
	 * gallery from which all the photo index items in this index are coming from
	 */
	final Gallery81183 gallery;
	
	Gallery81183IndexClickListener(Gallery81183 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			final String contentClassPath = "com.welrelio.desainrumahminimalis.Gallery81183_Content";
			// The class is resolved by name at run time; if it is not found, the catch below
			// leaves the tap with no effect.
			Class<?> contentClass = Class.forName(contentClassPath);
            Intent intent = new Intent(gallery, contentClass);
            // An instance already in the task is brought forward, with the activities above it
            // finished, instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The zero-based grid position is passed on, so the third tile sends 2.
            intent.putExtra("index_position", position);
            GalleryNavigator.open(gallery, intent);
		}
		catch (ClassNotFoundException cnfe) {
		}
	}
}
