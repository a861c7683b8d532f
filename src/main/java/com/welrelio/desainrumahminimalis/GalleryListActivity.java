package com.welrelio.desainrumahminimalis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The app's start: the five galleries by title. A tap opens that gallery's index screen.
 */
public class GalleryListActivity extends SherlockListActivity implements ClassNameSource {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.gallery_titles)));
	}

	/**
	 * The index screens, in the order of the gallery titles.
	 */
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.gallery_classes);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent().setClassName(this, getClassNamesArray(this)[position]));
	}
}
