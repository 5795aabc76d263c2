/*
 * Message handler for the download activity: a message whose what equals 1 rebuilds the grid
 * through setupGrid, while other codes only reach the base handler.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {

	final DownloadActivity activity;

	DownloadHandler(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			activity.setupGrid();
		}
	}
};
