package com.dratatix.yuhe.squaredancing.activity;

/**
 * Runs off the UI thread: encodes the search keyword, which buildUrl waits for.
 */
class VedioListQueryRunnable implements Runnable {

	final VedioListActivity activity;

	VedioListQueryRunnable(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshQuery();
	}
}
