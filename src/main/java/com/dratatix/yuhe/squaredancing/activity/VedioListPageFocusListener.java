package com.dratatix.yuhe.squaredancing.activity;

/**
 * Shows focus on the team type gallery as on the back control.
 */
class VedioListPageFocusListener extends VedioListFocusListener {

	VedioListPageFocusListener(VedioListActivity activity) {
		super(activity);
	}
}
