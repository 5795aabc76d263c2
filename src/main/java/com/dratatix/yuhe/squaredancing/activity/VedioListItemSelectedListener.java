package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Highlights the selected cell of the dance grid for focus navigation.
 */
class VedioListItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final VedioListActivity activity;

	VedioListItemSelectedListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A null view is skipped.
		if (view != null)
			activity.getUtils().zoomIn(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
