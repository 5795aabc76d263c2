package com.dratatix.yuhe.squaredancing.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the clicked result online, with the shown results as the play list.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VedioListPlayClickListener.playOnline(activity, activity.dances, position);
    }
}
