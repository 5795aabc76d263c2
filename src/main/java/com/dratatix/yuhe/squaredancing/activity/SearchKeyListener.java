package com.dratatix.yuhe.squaredancing.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Asks for the next page when DPAD-down is pressed on the last row; the key still reaches the list.
 */
class SearchKeyListener implements View.OnKeyListener {

    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.resultList.getSelectedItemPosition() == activity.resultList.getCount() - 1) {
            activity.loadPage(activity.currentPage + 1);
        }
        return false;
    }
}
