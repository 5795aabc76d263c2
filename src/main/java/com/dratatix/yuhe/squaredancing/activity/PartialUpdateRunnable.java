/*
 * Gives the thumbnail list built so far to the download adapter on the UI thread. It does nothing
 * if no adapter exists yet.
 */
package com.dratatix.yuhe.squaredancing.activity;

import java.util.List;

class PartialUpdateRunnable implements Runnable {

	final List bitmaps;
	final ThumbnailLoadTask parent;

	PartialUpdateRunnable(ThumbnailLoadTask parent, List list) {
		this.parent = parent;
		this.bitmaps = list;
	}

	@Override
	public void run() {
		if (DownloadActivity.adapter != null) {
			DownloadActivity.adapter.setBitmaps(bitmaps);
		}
	}
}
