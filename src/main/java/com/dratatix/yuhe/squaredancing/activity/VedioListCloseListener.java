package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

/**
 * Closes the dance list on click of the back control.
 */
class VedioListCloseListener implements View.OnClickListener {

	final VedioListActivity activity;

	VedioListCloseListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
