/*
 * Click listener that opens the history confirm dialog in confirm mode, whose confirm path clears
 * all history.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

class HistoryOpenClickListener implements View.OnClickListener {

	final HistoryActivity activity;

	HistoryOpenClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog(activity.MODE_CONFIRM);
	}
}
