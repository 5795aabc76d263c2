/*
 * Builds thumbnails for a list of file paths in the background and posts partial lists to the
 * download adapter as it goes. On completion it stores the full list in
 * DownloadActivity.thumbnails, gives it to the adapter and calls danceDao.loadAll.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class ThumbnailLoadTask extends AsyncTask<List<String>, Void, List<Bitmap>> {

	final DownloadActivity activity;
	/**
	 * Partial updates are posted only while this is true; showThumbnails clears it once loading
	 * ends.
	 */
	boolean running = true;

	ThumbnailLoadTask(DownloadActivity activity) {
		this.activity = activity;
	}

	protected List<Bitmap> loadThumbnails(List<String>... list) {
		// Only the first list argument is read.
		List<String> files = list[0];
		List<Bitmap> thumbnails = new ArrayList<Bitmap>();
		for (int i = 0; i < files.size(); i++) {
			thumbnails.add(activity.createThumbnail(files.get(i)));
			// show partial results every five thumbnails while still loading
			if (i % 5 == 0 && running) {
				activity.runOnUiThread(new PartialUpdateRunnable(
						this, thumbnails));
			}
		}
		return thumbnails;
	}

	protected void showThumbnails(List<Bitmap> bm) {
		super.onPostExecute(bm);
		running = false;
		DownloadActivity.thumbnails = bm;
		if (DownloadActivity.adapter != null) {
			DownloadActivity.adapter.setBitmaps(DownloadActivity.thumbnails);
		}
		activity.danceDao.loadAll();
	}

	@Override
	protected List<Bitmap> doInBackground(List<String>... params) {
		return loadThumbnails(params);
	}

	@Override
	protected void onPostExecute(List<Bitmap> result) {
		showThumbnails(result);
	}
}
