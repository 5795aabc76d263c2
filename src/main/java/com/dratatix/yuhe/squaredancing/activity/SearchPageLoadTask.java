package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;
import android.view.View;

import com.dratatix.yuhe.squaredancing.model.Data;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the given page of the current search off the UI thread and appends it to the rows shown.
 */
class SearchPageLoadTask extends AsyncTask<Integer, Void, Data> {

    final SearchActivity activity;
    String key;
    int page;

    SearchPageLoadTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        key = activity.keyword.toString();
    }

    @Override
    protected Data doInBackground(Integer... params) {
        page = params[0];
        return activity.getUtils().parseData(SearchListLoadTask.buildUrl(activity, key, page));
    }

    @Override
    protected void onPostExecute(Data result) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.data = result;
        if (result != null) {
            // Advanced only on an answer, so a failed page can be asked for again.
            activity.currentPage = page;
            List<Dance> items = result.getSubitem();
            if (items != null && !items.isEmpty()) {
                // A new list of the rows so far plus this page, so the adapter's list changes only
                // here on the UI thread.
                List<Dance> rows = new ArrayList<Dance>(activity.pendingDances);
                CommonUtils.mergeUnique(rows, items);
                activity.pendingDances = rows;
                activity.dances = rows;
            }
        }
        activity.onPageLoaded();
    }
}
