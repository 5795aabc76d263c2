/*
 * Starts playback of a downloaded file from the download dialog. It dismisses the dialog, then
 * either reports there is no file at that position and closes the activity, or starts
 * PlayerActivity with mode "down" and the position in the extras. The dance list and the file list
 * go to AppConfig statics for the player to read.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.config.AppConfig;

import java.util.ArrayList;

class PlayClickListener implements View.OnClickListener {

	final Dialog dialog;
	final int position;
	final DownloadItemClickListener parent;

	PlayClickListener(DownloadItemClickListener parent, Dialog dialog,
			int position) {
		this.parent = parent;
		this.dialog = dialog;
		this.position = position;
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Any position at or past the number of files fails here, so entries listed after the
		// files cannot be played.
		if (DownloadActivity.musicFiles == null
				|| position >= DownloadActivity.musicFiles.size()) {
			String message = parent.activity.getResources().getString(
					R.string.no_download_file);
			parent.activity.runOnUiThread(new PlayFailureRunnable(
					this, message));
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mode", "down");
		bundle.putInt("position", position);
		// Play list is the built dance list, the stored dances of the files shown, handed over
		// through AppConfig statics rather than the intent.
		ArrayList list = parent.activity.buildDanceList();
		AppConfig.playList = list;
		AppConfig.localFiles = DownloadActivity.musicFiles;
		intent.putExtras(bundle);
		intent.setClass(parent.activity, PlayerActivity.class);
		parent.activity.startActivity(intent);
	}
}
