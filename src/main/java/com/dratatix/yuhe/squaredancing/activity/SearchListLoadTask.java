package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;
import android.view.View;

import com.dratatix.yuhe.squaredancing.model.Data;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads page 1 for the current keyword (the full list when it is empty) off the UI thread and
 * shows it as a fresh result list.
 */
class SearchListLoadTask extends AsyncTask<Void, Void, Data> {

    static final int PAGESIZE = 20;

    final SearchActivity activity;
    String key;

    SearchListLoadTask(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * With a keyword the search URL, otherwise the full list: searchUrl + "?page=P&pagesize=20".
     */
    static String buildUrl(SearchActivity activity, String key, int page) {
        if (key != null && key.length() > 0) {
            return activity.buildSearchUrl(key, page, PAGESIZE);
        }
        return activity.searchUrl + "?page=" + page + "&pagesize=" + PAGESIZE;
    }

    @Override
    protected void onPreExecute() {
        // The keyword is read on the UI thread, where the buttons change it.
        key = activity.keyword.toString();
    }

    @Override
    protected Data doInBackground(Void... params) {
        return activity.getUtils().parseData(buildUrl(activity, key, 1));
    }

    @Override
    protected void onPostExecute(Data result) {
        if (isCancelled()) return;
        activity.loadingBar.setVisibility(View.GONE);
        // A page load of the previous search must not append to this one.
        if (activity.pageTask != null) {
            activity.pageTask.cancel(true);
        }
        activity.isLoading = false;
        activity.data = result;
        activity.currentPage = 1;
        activity.pageCount = result != null ? result.getPagecount() : 0;
        List<Dance> items = result != null ? result.getSubitem() : null;
        activity.dances = items != null ? new ArrayList<Dance>(items) : new ArrayList<Dance>();
        // pendingDances holds every row loaded so far for this search; page loads extend it.
        activity.pendingDances = activity.dances;
        activity.resultAdapter.setDances(activity.dances);
        if (activity.dances.isEmpty()) {
            activity.showEmptyState(activity.keyword);
        } else {
            activity.resultList.setVisibility(View.VISIBLE);
        }
    }
}
