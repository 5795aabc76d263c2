package com.dratatix.yuhe.squaredancing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratatix.yuhe.squaredancing.config.AppConfig;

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
        VedioListActivity.searchKeyword = activity.keyword.toString();
        // The list waits for this keyword's encoding, not the last search's.
        AppConfig.encodedKeyword = "";
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key", 2);
        intent.putExtras(bundle);
        intent.setClass(activity, VedioListActivity.class);
        activity.startActivity(intent);
    }
}
