package com.welrelio.desainrumahminimalis;

import android.widget.ImageView;

/**
 * Holder for one grid cell's ImageView, kept as the cell view's tag.
 */
final class Gallery81180ThumbnailHolder {

  ImageView thumbnail = null;
}
