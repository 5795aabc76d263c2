package com.dratatix.yuhe.squaredancing.activity;

import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

/**
 * Runs on the UI thread: shows the tip as a toast.
 */
class VedioListToastRunnable implements Runnable {

	final VedioListActivity activity;
	final String tip;

	VedioListToastRunnable(VedioListActivity activity, String tip) {
		this.activity = activity;
		this.tip = tip;
	}

	@Override
	public void run() {
		CommonUtils.showToast(activity, tip);
	}
}
