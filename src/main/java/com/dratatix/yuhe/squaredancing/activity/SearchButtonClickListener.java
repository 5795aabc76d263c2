package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

/**
 * Opens the dance list in search mode (bundle_key 2) for the typed keyword.
 */
class SearchButtonClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VedioListItemClickListener.showSearchResults(activity, activity.keyword.toString());
    }
}
