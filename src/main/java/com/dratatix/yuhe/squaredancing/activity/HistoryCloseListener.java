/*
 * Click listener that closes the history screen by finishing its activity.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener {

	final HistoryActivity activity;

	HistoryCloseListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
