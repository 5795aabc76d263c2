/*
 * Queues the playing dance for download, then runs PlayerDownloadTask on a new thread.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.os.Environment;
import android.view.View;

import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.io.File;

/**
 * Starts a background download of the playing dance into the SquareDancing folder, unless it is
 * already downloading or downloaded.
 */
class PlayerDownloadClickListener implements View.OnClickListener {

	final PlayerActivity activity;

	PlayerDownloadClickListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Dance dance = activity.dance;
		String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "SquareDancing" + File.separator;
		String target = folder + PlayerActivity.titleOf(dance);
		String temp = target + ".down";
		// Check and registration happen under one lock, so two quick clicks cannot both register
		// the same file. The task later removes entries by a shared index, so names and dances
		// must be added together to stay aligned.
		synchronized (GlobalState.names) {
			// A ".down" name marks a running download; an existing target file marks a finished
			// one.
			if (GlobalState.names.contains(temp) || new File(target).exists()) {
				return;
			}
			// Reset so a repeated download shows progress from 0.
			dance.nowProgress = 0;
			GlobalState.names.add(temp);
			GlobalState.dances.add(dance);
		}
		new Thread(new PlayerDownloadTask(activity, dance, temp, target)).start();
	}
}
