/*
 * Grid adapter that shows one square thumbnail per entry of the Gallery81179 photo index array.
 * Each cell's ImageView is cached in a holder stored as the cell view's tag, so recycled cells
 * skip the findViewById lookup. Images are requested from ImageLoader with an ImageLoadCallback
 * naming the target view and file, and a drawable returned directly is shown at once.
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

public final class Gallery81179ThumbnailAdapter extends BaseAdapter {    
  
  private Context context;
  
  final Gallery81179 gallery;
  
  private final LayoutInflater inflater;
  
  private ImageLoader imageLoader = null;
  
  public Gallery81179ThumbnailAdapter(Gallery81179 owner, Context c) {
    gallery = owner;
    resources = gallery.getResources();
    // indexArrayId is already set here: field initializers run before the constructor body, even
    // though the declaration appears further down.
    indexFiles = resources.getStringArray(indexArrayId);
    context = c;
    inflater = LayoutInflater.from(c);
    imageLoader = ImageLoader.from(c);
  }

  int indexArrayId = R.array.Gallery81179_photo_index_files;
  Resources resources;
  String[] indexFiles;

  public int getCount() {
    // One cell per index entry. getItem returns null, so the position itself serves as the id.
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
          Gallery81179ThumbnailHolder holder = new Gallery81179ThumbnailHolder();
          holder.thumbnail = (ImageView) result.findViewById(R.id.thumbnail);
          // Cells are galleryItemSize pixels square, fixed at first inflation; recycled cells keep
          // that size.
          holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
          result.setTag(holder);
        }
      } else {
        result = convertView;
      }
      if (result != null) {
        Gallery81179ThumbnailHolder holder = (Gallery81179ThumbnailHolder) result.getTag();
        if (holder != null && holder.thumbnail != null) {
          String prefix = "Gallery81179/gallery_571521_548182_81179/";
          // For example, the entry "a.jpg" becomes
          // "Gallery81179/gallery_571521_548182_81179/a.jpg".
          String fileName = prefix + indexFiles[position];
          ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail, fileName);
          // The tag names the requested file and is cleared only when load returns a drawable at
          // once; after a null return it stays set to this file name.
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
