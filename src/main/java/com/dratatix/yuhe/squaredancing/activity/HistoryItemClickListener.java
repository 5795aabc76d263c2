/*
 * Clicking a history item stores its position in selectedPosition, then opens the confirm dialog
 * in delete mode; the dialog's listeners read that stored position.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryActivity activity;

	HistoryItemClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedPosition = position;
		activity.showConfirmDialog(activity.MODE_DELETE);
	}
}
