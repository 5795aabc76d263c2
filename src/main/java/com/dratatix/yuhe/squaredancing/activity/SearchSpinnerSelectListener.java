/*
 * Zooms in the row that takes the selection through the application's zoomIn helper.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows focus on the selected result row; a null view is skipped.
 */
class SearchSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final SearchActivity activity;

    SearchSpinnerSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view != null)
            activity.getUtils().zoomIn(view);
    }

    /**
     * Empty, so nothing is zoomed back when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
