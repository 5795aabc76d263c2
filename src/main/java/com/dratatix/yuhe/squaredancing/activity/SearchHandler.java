package com.dratatix.yuhe.squaredancing.activity;

import android.os.Handler;

/**
 * The search screen's UI-thread handler; no message is sent to it, so it handles none.
 */
class SearchHandler extends Handler {

    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }
}
