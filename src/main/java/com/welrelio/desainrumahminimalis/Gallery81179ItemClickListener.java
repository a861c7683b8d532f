/*
 * Turns a tap on a grid cell into an Intent for Gallery81179_Content that carries the tapped
 * position, then passes it to GalleryNavigator.open with the gallery as context.
 */
package com.welrelio.desainrumahminimalis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery81179ItemClickListener implements AdapterView.OnItemClickListener {

  final Gallery81179 gallery;

  Gallery81179ItemClickListener(Gallery81179 owner) {
    gallery = owner;
  }

  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    try {
      // The class is resolved by name at run time; if it cannot be loaded, the exception is
      // swallowed and the tap does nothing.
      Class<?> photoPagerClass = Class.forName("com.welrelio.desainrumahminimalis.Gallery81179_Content");
      Intent photoPagerIntent = new Intent(gallery, photoPagerClass);
      photoPagerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      photoPagerIntent.putExtra("index_position", position);
      GalleryNavigator.open(gallery, photoPagerIntent);
    } catch (ClassNotFoundException ex) {
    }
  }
}
