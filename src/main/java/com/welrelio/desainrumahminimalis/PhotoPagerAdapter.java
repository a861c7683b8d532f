/*
 * Pager adapter for full-size Gallery81179 photos, where each page is a PhotoViewerFragment built
 * from the same index of three parallel resource arrays (files, titles, captions). Alongside the
 * framework's own fragment handling, it keeps a weak reference to the fragment last instantiated
 * at each position, so getExistingFragment can reach a live page without keeping it in memory.
 */
package com.welrelio.desainrumahminimalis;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

  private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

  final Gallery81179_Content content;

  public PhotoPagerAdapter(Gallery81179_Content owner, FragmentManager fm) {
    super(fm);
    content = owner;
  }
  
  public final Fragment getExistingFragment(int position) {
      // Returns null if no fragment was recorded for the position, if destroyItem cleared the
      // reference, or if the fragment was collected.
      WeakReference<Fragment> r = fragmentRefs.get(position);
      return (r != null) ? r.get() : null;
  }

  public final void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    WeakReference<Fragment> r = fragmentRefs.get(position);
    // Only the reference is cleared; the map entry stays until the next instantiateItem for that
    // position replaces it.
    if (r != null)
        r.clear();
  }
  
  public final int getCount() {
    // The files array sets the page count, so the titles and captions arrays need at least as many
    // entries, because getItem reads the same index from each.
    return content.getResources().getStringArray(R.array.Gallery81179_photo_files).length;
  }

  public final Fragment getItem(int position) {
    Fragment result = null;
    Resources resources = content.getResources();
    if (resources != null) {
      String[] filesList = resources.getStringArray(R.array.Gallery81179_photo_files);
      String[] titlesList = resources.getStringArray(R.array.Gallery81179_photo_titles);
      String[] captionsList = resources.getStringArray(R.array.Gallery81179_photo_captions);
      if (filesList != null && titlesList != null && captionsList != null) {
        String prefix = "Gallery81179/gallery_571521_548182_81179/";
        String imageFilePath = prefix + filesList[position];
        String imageTitle = titlesList[position];
        String imageCaption = captionsList[position];
        // The owner's visible and visibleTitle flags are read when each page is created, so later
        // pages pick up their current values.
        result = PhotoViewerFragment.newInstance(imageFilePath, imageTitle, imageCaption, content.visible, content.visibleTitle);
      }
    }
    return result;
  }

  public Object instantiateItem(ViewGroup container, int position) {
      Object result = super.instantiateItem(container, position);

      if (result != null)
      {
    	  // super.instantiateItem either reuses a fragment it holds for this position or calls
    	  // getItem; the cast expects every page to be a PhotoViewerFragment.
    	  PhotoViewerFragment fragment = (PhotoViewerFragment)result;
    	  WeakReference<Fragment> r = fragmentRefs.get(position);
    	  if (r != null)
    	  {
    		  r.clear();
    	  }
    	  fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
      }
      
      return result;
  }
}
