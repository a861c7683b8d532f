/*
 * Adapter for the Gallery81180 grid that creates one square thumbnail cell per string in that
 * gallery's index array. The first inflation of a cell stores a holder in its tag, and later
 * calls, including calls with a recycled view, reuse it. Each cell asks ImageLoader for its file
 * with an ImageLoadCallback bound to the ImageView, and shows a drawable immediately when one is
 * returned.
 */
package com.welrelio.desainrumahminimalis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery81180ThumbnailAdapter extends BaseAdapter {    
  
  private Context context;
  
  final Gallery81180 gallery;
  
  private final LayoutInflater inflater;
  
  private ImageLoader imageLoader = null;
  
  public Gallery81180ThumbnailAdapter(Gallery81180 owner, Context c) {
    gallery = owner;
    resources = gallery.getResources();
    // indexArrayId is usable here because field initializers run before the constructor body,
    // whatever their textual position.
    indexFiles = resources.getStringArray(indexArrayId);
    context = c;
    inflater = LayoutInflater.from(c);
    imageLoader = ImageLoader.from(c);
  }

  int indexArrayId = R.array.Gallery81180_photo_index_files;
  Resources resources;
  String[] indexFiles;

  public int getCount() {
    // The cell count equals the index array length; items have no object, and the id is the
    // position.
    return indexFiles.length;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View result = null;
    if (position >= 0) {
      if (convertView == null) {
        result = (inflater != null) ? inflater.inflate(R.layout.index_grid_entry, parent, false) : null;
        if (result != null) {
          Gallery81180ThumbnailHolder holder = new Gallery81180ThumbnailHolder();
          holder.thumbnail = (ImageView) result.findViewById(R.id.thumbnail);
          // The square side is m_galleryItemSize pixels, applied only when a cell is first
          // inflated.
          holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.m_galleryItemSize, gallery.m_galleryItemSize));
          result.setTag(holder);
        }
      } else {
        result = convertView;
      }
      if (result != null) {
        Gallery81180ThumbnailHolder holder = (Gallery81180ThumbnailHolder) result.getTag();
        if (holder != null && holder.thumbnail != null) {
          String prefix = "Gallery81180/gallery_571521_548182_81180/";
          // For example, the entry "b.jpg" gives "Gallery81180/gallery_571521_548182_81180/b.jpg".
          String fileName = prefix + indexFiles[position];
          ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail, fileName);
          // The file name stays in the tag unless load returns a drawable right away, in which
          // case the tag is reset to null after the image is set.
          holder.thumbnail.setTag(fileName);
          BitmapDrawable drawable = imageLoader.load(fileName, callback);
          if (drawable != null) {
            holder.thumbnail.setImageDrawable(drawable);
            holder.thumbnail.setTag(null);
          }
        }
      }
    }
    return result;
  }
}
