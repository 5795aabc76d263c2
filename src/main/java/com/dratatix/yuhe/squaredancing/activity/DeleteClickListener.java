/*
 * Deletes the entry chosen in the download dialog. Positions count the downloaded files first,
 * then the entries of GlobalState.names. A position inside musicFiles deletes that file, its path
 * and its thumbnail; a larger one deletes a names entry together with the matching
 * GlobalState.dances entry. The adapter refresh is posted with runOnUiThread.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.Dialog;
import android.view.View;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {

	final Dialog dialog;
	final int position;
	final DownloadItemClickListener parent;

	DeleteClickListener(DownloadItemClickListener parent, Dialog dialog,
			int position) {
		this.parent = parent;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first so the dialog closes on every path below.
		dialog.dismiss();
		if (DownloadActivity.musicFiles == null
				|| DownloadActivity.musicFiles.size() == 0) {
			String message = parent.activity.getResources().getString(
					R.string.no_download_file);
			parent.activity.runOnUiThread(new DeleteFailureRunnable(
					this, message));
			return;
		}
		try {
			if (position <= DownloadActivity.musicFiles.size() - 1) {
				String url = DownloadActivity.musicFiles.get(position);
				new File(url).delete();
				DownloadActivity.musicFiles.remove(position);
				// Thumbnails may still be loading and be shorter than the file list, so one is
				// removed only if it exists at this index.
				if (DownloadActivity.thumbnails.size() > position) {
					DownloadActivity.thumbnails.remove(position);
				}
				parent.activity.runOnUiThread(new RefreshListsRunnable(this));
			} else {
				// Positions past the files map into names: with 3 files, position 4 gives names
				// index 1.
				String name = GlobalState.names.get(position
						- DownloadActivity.musicFiles.size());
				new File(name).delete();
				// The dances index is looked up before the name is removed, so both lists lose the
				// same slot.
				GlobalState.dances.remove(GlobalState.names.indexOf(name));
				GlobalState.names.remove(name);
				parent.activity.runOnUiThread(new NotifyAdapterRunnable(
						this));
			}
		} catch (Exception e) {
		}
	}
}
