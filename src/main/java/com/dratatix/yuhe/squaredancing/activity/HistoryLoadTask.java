/*
 * Loads every saved dance off the UI thread through the activity's dataManager. Back on the UI
 * thread it hides the progress bar, then either gives the list to the history adapter or, when the
 * result is null, shows a toast and the empty view.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

import java.util.List;

class HistoryLoadTask extends AsyncTask<Void, Void, List<Dance>> {
    final HistoryActivity activity;

    HistoryLoadTask(HistoryActivity historyActivity) {
        super();
        this.activity = historyActivity;
    }

    @Override
    protected List<Dance> doInBackground(Void... params) {
        return activity.dataManager.getAll();
    }

    @Override
    protected void onPostExecute(List<Dance> result) {
        activity.progressBar.setVisibility(View.GONE);
        Log.i("jdsj", "His ==" + (result != null ? result.size() : 0));
        // An empty but non-null list takes this branch, so the empty view stays hidden and no
        // toast appears.
        if (result != null) {
            activity.history = result;
            if (activity.historyAdapter != null) {
                activity.historyAdapter.setDances(activity.history);
            }
        } else {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_favorite));
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }
}
