package com.welrelio.desainrumahminimalis;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * implementation of {@link FragmentStatePagerAdapter} that contains and controls instantiation
 * of photo view fragments in the view pager.
 */
public final class Gallery81181PhotoPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * reference to current activity
	 */
	final Gallery81181_Content content;
	/**
	 * Weak references keyed by pager position, so this cache never keeps a fragment alive on its
	 * own. Any entry may read as null once the fragment is collected.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

	/**
	 * constructor with activity and fragment manager
	 * @param content reference to current activity
	 * @param fragmentManager reference to fragment manager
	 */
	public Gallery81181PhotoPagerAdapter(Gallery81181_Content content, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.content = content;
	}

	/**
	 * get fragment from cache
	 * @param index updated position of fragment (position corresponds with the index)
	 * @return instance of fragment
	 */
	public final Fragment getFragment(int index) {
		// Returns null for a position never instantiated, one already destroyed, or one whose
		// fragment was collected.
		WeakReference<Fragment> fragmentRef = fragmentCache.get(Integer.valueOf(index));
		return fragmentRef == null ? null : fragmentRef.get();
	}

	@Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
		super.destroyItem(viewGroup, position, obj);
		// The reference is cleared but the key stays in the map, so getFragment returns null until
		// the position is instantiated again.
		WeakReference<Fragment> fragmentRef = fragmentCache.get(Integer.valueOf(position));
		if (fragmentRef != null) {
			fragmentRef.clear();
		}
	}

	/**
	 * get count of photos in the gallery from the resources
	 */
	@Override
	public final int getCount() {
		Resources resources = content.getResources();
		// The files array sets the count. The titles and captions arrays must be at least as long,
		// because getItem indexes all three by the same position.
		return resources.getStringArray(R.array.Gallery81181_photo_files).length;
	}

	/**
	 * create a new photoviewerfragment instance with the provided details of the current photo
	 * @param position current position of the photo in the gallery
	 * @return new photoviewerfragment instance
	 */
	@Override
	public final Fragment getItem(int position) {
		PhotoViewerFragment fragment = null;
		Resources resources = content.getResources();
		// Returns null when the resources or any of the three arrays are unavailable.
		if (resources != null) {
			String[] photoFiles = resources.getStringArray(R.array.Gallery81181_photo_files);
			String[] photoTitles = resources.getStringArray(R.array.Gallery81181_photo_titles);
			String[] photoCaptions = resources.getStringArray(R.array.Gallery81181_photo_captions);
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				// For a file entry "a.jpg" the asset path is
				// "Gallery81181/gallery_571521_548182_81181/a.jpg".
				fragment = PhotoViewerFragment.newInstance(
						"Gallery81181/gallery_571521_548182_81181/" + photoFiles[position], 
						photoTitles[position], photoCaptions[position], 
						content.visible,
						content.showCaptions);
			}
		}
		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The result may be an already existing fragment rather than a new one from getItem.
		// Either way, the cache entry for this position is replaced.
		Object obj = super.instantiateItem(container, position);
		if (obj != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
			// The previous reference is cleared first, so anyone still holding it sees null
			// instead of a stale fragment.
			WeakReference<Fragment> fragmentRef = fragmentCache.get(Integer.valueOf(position));
			if (fragmentRef != null) {
				fragmentRef.clear();
			}
			fragmentRef = new WeakReference<Fragment>(fragment);
			fragmentCache.put(Integer.valueOf(position), fragmentRef);
		}
		return obj;
	}
}
