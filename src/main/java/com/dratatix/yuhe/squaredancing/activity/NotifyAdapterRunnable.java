/*
 * Posted to the UI thread after a name entry is deleted; tells the download adapter its data
 * changed so the grid redraws.
 */
package com.dratatix.yuhe.squaredancing.activity;

class NotifyAdapterRunnable implements Runnable {

	final DeleteClickListener parent;

	NotifyAdapterRunnable(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		DownloadActivity.adapter.notifyDataSetChanged();
	}
}
