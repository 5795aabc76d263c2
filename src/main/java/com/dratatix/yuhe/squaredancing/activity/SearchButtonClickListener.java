package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

/**
 * Opens the dance list in search mode (bundle_key 2) for the typed keyword; with nothing typed it
 * does nothing.
 */
class SearchButtonClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hasKeyword) return;
        VedioListItemClickListener.showSearchResults(activity, activity.keyword.toString());
    }
}
