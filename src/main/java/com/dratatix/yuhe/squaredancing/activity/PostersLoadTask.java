package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;

import com.dratatix.yuhe.squaredancing.model.Posters;

import java.util.List;

/**
 * Reads the main-screen posters list off the UI thread and hands it to the activity.
 */
class PostersLoadTask extends AsyncTask<String, Void, List<Posters>> {

	final MainActivity activity;

	PostersLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Posters> doInBackground(String... params) {
		return activity.getUtils().parsePosters("http://squaredance.example/getPosters/index.php");
	}

	@Override
	protected void onPostExecute(List<Posters> list) {
		// A failed read (null) leaves the posters as they are.
		if (list != null) {
			activity.loadPosters(list);
		}
	}
}
