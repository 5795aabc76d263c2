/*
 * After a file is deleted, gives the current file list and thumbnail list to the download adapter
 * on the UI thread so grid positions match both lists again. It does nothing when there is no
 * adapter.
 */
package com.dratatix.yuhe.squaredancing.activity;

class RefreshListsRunnable implements Runnable {

	final DeleteClickListener parent;

	RefreshListsRunnable(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (DownloadActivity.adapter != null) {
			DownloadActivity.adapter.refreshFileNames(DownloadActivity.musicFiles);
			DownloadActivity.adapter.setBitmaps(DownloadActivity.thumbnails);
		}
	}
}
