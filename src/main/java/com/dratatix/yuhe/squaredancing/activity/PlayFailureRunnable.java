/*
 * Runs on the UI thread when playback cannot start: shows the message as a short toast, then
 * finishes the download activity reached through the listener's parent chain.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.widget.Toast;

class PlayFailureRunnable implements Runnable {

	final String message;
	final PlayClickListener parent;

	PlayFailureRunnable(PlayClickListener parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.activity, message, Toast.LENGTH_SHORT)
				.show();
		parent.parent.activity.finish();
	}
}
