package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

/**
 * Shows focus on the back control: zoomed in while focused, back to normal size otherwise.
 */
class VedioListFocusListener implements View.OnFocusChangeListener {

	final VedioListActivity activity;

	VedioListFocusListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.getUtils().zoomIn(v);
		} else {
			activity.getUtils().zoomOut(v);
		}
	}
}
