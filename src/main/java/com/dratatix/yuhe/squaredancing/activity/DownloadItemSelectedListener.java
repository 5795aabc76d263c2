/*
 * Enlarges the grid item that gains selection by passing its view to the activity's zoomIn.
 * Clearing the selection does nothing.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

class DownloadItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final DownloadActivity activity;

	DownloadItemSelectedListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (view != null)
			activity.getUtils().zoomIn(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
