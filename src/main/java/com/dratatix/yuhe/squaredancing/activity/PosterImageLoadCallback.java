package com.dratatix.yuhe.squaredancing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lib.loader.HttpDownloader;

/**
 * Shows a downloaded poster file in its ImageView.
 */
class PosterImageLoadCallback implements HttpDownloader.Callback {

	final MainActivity activity;
	final ImageView target;

	PosterImageLoadCallback(MainActivity activity, ImageView target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void onResult(String path) {
		// null: the download failed, the poster stays as it is.
		if (path == null) {
			return;
		}
		Bitmap poster = BitmapFactory.decodeFile(path);
		if (poster != null) {
			target.setImageBitmap(poster);
		}
	}
}
