package com.welrelio.desainrumahminimalis;

import android.widget.ImageView;

/**
 * holder for view holding photo index item
 */
final class Gallery81182IndexViewHolder {

	/**
	 * reference to the thumbnail ImageView for each photo index item
	 */
	ImageView thumbnail = null;
}
