package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Loads the next page of team types once the gallery selection reaches its last item.
 */
class VedioListGalleryListener implements AdapterView.OnItemSelectedListener {

	final VedioListActivity activity;
	final ArrayList<String> itemNames;

	VedioListGalleryListener(VedioListActivity activity, ArrayList<String> itemNames) {
		this.activity = activity;
		this.itemNames = itemNames;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == parent.getCount() - 1) {
			activity.pageIndex++;
			// A View array, because the task reads its params as View[].
			new TeamTypeLoadTask(activity).execute(new View[] { parent });
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
