/*
 * Finishes the search screen when the view this listener is set on is clicked.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;

/**
 * Closes the search screen on click.
 */
class SearchFinishClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchFinishClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
