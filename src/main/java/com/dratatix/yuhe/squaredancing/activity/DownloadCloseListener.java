/*
 * Click listener that closes the download screen by finishing its activity.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

class DownloadCloseListener implements View.OnClickListener {

	final DownloadActivity activity;

	DownloadCloseListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
