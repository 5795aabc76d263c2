/*
 * When a history item gains selection, the clear button becomes focusable and the selected item's
 * view is enlarged. Clearing the selection does nothing.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final HistoryActivity activity;

	HistoryItemSelectedListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The clear button can only take focus once this has run for some item.
		activity.clearButton.setFocusable(true);
		if (view != null)
			activity.getUtils().zoomIn(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
