package com.dratatix.yuhe.squaredancing.activity;

import com.dratatix.yuhe.squaredancing.utils.GlobalState;

/**
 * While the downloads screen is open, has its grid rebuilt about every second while downloads
 * run, and once more after the last one ends so its completion shows.
 */
class DownloadLoopRunnable implements Runnable {

	final DownloadActivity activity;

	DownloadLoopRunnable(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Set here so that setupGrid, run again for each message, starts no second loop.
		activity.loading = true;
		boolean wasRunning = !GlobalState.names.isEmpty();
		while (activity.loading) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			boolean running = !GlobalState.names.isEmpty();
			if ((running || wasRunning) && activity.loading) {
				DownloadActivity.handler.sendEmptyMessage(1);
			}
			wasRunning = running;
		}
	}
}
