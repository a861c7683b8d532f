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

/**
 * Grid adapter for the index page. Cells are identified only by position, and each one shows the
 * thumbnail at that position in indexFiles.
 */
public final class Gallery81181IndexAdapter extends BaseAdapter {

	/**
	 * reference to all the files in this index page
	 */
	String[] indexFiles;
	
	/**
	 * reference to context to which this index is associated
	 */
	private Context context;
	
	/**
	 * reference to the id of the array with all the file names in this index page
	 */
	int photoIndexFilesId;
	
	/**
	 * reference to the resources
	 */
	Resources resources;	
	
	/**
	 * reference to the layout inflater
	 */
	private final LayoutInflater inflater;

	/**
	 * reference to ImageLoader associated with this activity
	 */
	private ImageLoader imageLoader = null;
	
	/**
	 * reference to the gallery in which this index is being displayed
	 */
	final Gallery81181 gallery;
	
	/**
	 * constructor for this adapter
	 * @param context activity to which this adapter is associated
	 */
	public Gallery81181IndexAdapter(Gallery81181 gallery, Context context) {
		super();
		this.context = context;
		this.gallery = gallery;
		photoIndexFilesId = R.array.Gallery81181_photo_index_files;
		resources = this.gallery.getResources();
		// The file list is read once here, and both getCount and getView use this array from then
		// on.
		indexFiles = resources.getStringArray(photoIndexFilesId);
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.from(context);
	}

	/**
	 * get number of photos in this index
	 */
	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	/**
	 * items are not provided, always null
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	/**
	 * get position of a grid item
	 */
	@Override
	public final long getItemId(int position) {
		// Ids equal positions, so they stay meaningful only while indexFiles is unchanged.
		return position;
	}

	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		// Stays null, and is returned as null, for a negative position or when inflation yields no
		// view.
		View view = null;

		//skip negative positions
		if (position >= 0) {
			if (convertView == null) {
				//no view to re-use: inflate a new one and attach its view holder
				if (inflater != null) {
					// attachToRoot is false because the grid adds the cell itself. Passing parent
					// still lets the entry's layout params be resolved.
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
	
					if (view != null) {
						Gallery81181IndexViewHolder viewHolder = new Gallery81181IndexViewHolder();
						viewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						// Every thumbnail is a square of galleryItemSize on each side. The size is
						// set only on inflation, so recycled cells keep it.
						viewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
						view.setTag(viewHolder);
					}
				}
			}
			else {
				//re-use the recycled view
				view = convertView;
			}
			
			//set the image onto the view
			if(view != null) {
				//we must already have a reference to the holder
				Gallery81181IndexViewHolder viewHolder = (Gallery81181IndexViewHolder)view.getTag();
				// A recycled view without a holder tag is returned with no image set.
				if (viewHolder != null) {
					if (viewHolder.thumbnail != null) {
						//if already loaded into memory, load from it
						String thumbUrl = "Gallery81181/gallery_571521_548182_81181/" + indexFiles[position];

						// The position must be below getCount(), or the indexFiles lookup above
						// throws ArrayIndexOutOfBoundsException.
						ImageLoadCallback callback = new ImageLoadCallback(viewHolder.thumbnail, thumbUrl);
						// The tag names the path this thumbnail is waiting for. It is set before
						// load, so it is already in place if the callback is used.
						viewHolder.thumbnail.setTag(thumbUrl);
						BitmapDrawable loadedDrawable = imageLoader.load(thumbUrl, callback);
						// A drawable returned at once is shown directly, and the tag is cleared so
						// no pending path remains on this view.
						if (loadedDrawable != null) {
							viewHolder.thumbnail.setImageDrawable(loadedDrawable);
							viewHolder.thumbnail.setTag(null);
						}
					}
				}
			}
		}
		
		return view;
	}
}
