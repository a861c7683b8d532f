package com.welrelio.desainrumahminimalis;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of a photo viewer: the photo from the assets with its title and caption. The text
 * shows only while the screen's visible flag and showCaptions both hold. A tap toggles the
 * screen's visible flag; a long press opens the screen's photo menu.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {

	public static PhotoViewerFragment newInstance(String path, String title, String caption,
			boolean visible, boolean showCaptions) {
		Bundle args = new Bundle();
		args.putString("path", path);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putBoolean("showCaptions", showCaptions);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer, container, false);
		((TextView) view.findViewById(R.id.title)).setText(args.getString("title"));
		((TextView) view.findViewById(R.id.caption)).setText(args.getString("caption"));

		ImageView photo = (ImageView) view.findViewById(R.id.photo);
		photo.setOnClickListener(this);
		registerForContextMenu(photo);
		String path = args.getString("path");
		photo.setTag(path);
		BitmapDrawable drawable = ImageLoader.from(getActivity()).load(path, new ImageLoadCallback(photo, path));
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
		showText(view);
		return view;
	}

	public void onClick(View v) {
		((GalleryContentScreen) getActivity()).toggleVisible();
	}

	void setVisible(boolean visible) {
		getArguments().putBoolean("visible", visible);
		if (getView() != null) {
			showText(getView());
		}
	}

	private void showText(View view) {
		Bundle args = getArguments();
		boolean shown = args.getBoolean("visible") && args.getBoolean("showCaptions");
		view.findViewById(R.id.text).setVisibility(shown ? View.VISIBLE : View.GONE);
	}
}
