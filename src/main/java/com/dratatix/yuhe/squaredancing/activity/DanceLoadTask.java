/*
 * Loads the next page of dances for the video list off the UI thread and shows it in the grid.
 * onPreExecute sets the activity's isLoadingMore flag and shows the loading bar. doInBackground
 * advances the activity's offset and parses dances from the URL built with it. onPostExecute
 * either attaches a new adapter on the first non-empty result or merges into the existing list,
 * then clears the flag, hides the bar and updates the page label. All state lives in the
 * activity's fields, which the task reads and writes from both threads.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;
import android.view.View;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.adapter.DanceAdapter;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.util.List;

class DanceLoadTask extends AsyncTask<Void, Void, List<Dance>> {

	final VedioListActivity activity;

	DanceLoadTask(VedioListActivity activity) {
		this.activity = activity;
	}

	protected List<Dance> loadDances(String... params) {
		// The search list before any search has no keyword to wait for: it shows no data.
		if (VedioListActivity.listType == 2 && VedioListActivity.searchKeyword == null) return null;
		// The offset is raised before the URL is built, so an offset of n produces a request built
		// with n+1. It rises on every run that gets past the keyword check, even when parsing
		// returns nothing.
		activity.offset++;
		List<Dance> danceList = activity.getUtils().parseDances(
				activity.buildUrl(activity.baseUrl, activity.offset));
		return danceList;
	}

	protected void showDances(List<Dance> list) {
		if (list != null && list.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
			// On the first non-empty result the parsed list itself becomes the backing list of a
			// new adapter.
			if (activity.videos == null) {
				activity.videos = list;
				activity.gridAdapter = new DanceAdapter(activity,
						activity.videos, activity.imageLoader);
				activity.videoGrid.setAdapter(activity.gridAdapter);
			} else {
				// The old size is kept so the grid can jump to the first appended item: with 20
				// items shown and 10 merged, selection moves to position 20.
				int index = activity.videos.size();
				CommonUtils.mergeUnique(activity.videos, list);
				activity.gridAdapter.notifyDataSetChanged();
				activity.videoGrid.setSelection(index);
			}
		} else {
			// A null result (search without keyword) or an empty one shows the no-data text; items
			// already in the grid stay.
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.emptyView.setText(activity.getResources().getString(
					R.string.no_data));
		}
		// Reset on both branches so another load can start after this one.
		activity.isLoadingMore = false;
		activity.loadingBar.setVisibility(View.GONE);

		// The label is the two string resources placed around GlobalState.loadedCount.
		String page = activity.getResources().getString(
				R.string.label_page)
				+ GlobalState.loadedCount
				+ activity.getResources().getString(R.string.label_page2);
		activity.pageLabel.setText(page);
		super.onPostExecute(list);
	}

	@Override
	protected List<Dance> doInBackground(Void... params) {
		return loadDances();
	}

	@Override
	protected void onPostExecute(List<Dance> result) {
		showDances(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.isLoadingMore = true;
		activity.loadingBar.setVisibility(View.VISIBLE);
	}
}
