package com.dratatix.yuhe.squaredancing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.config.AppConfig;

/**
 * Lists the clicked team's dances: opens the search result list (type 2) with the team name as
 * keyword.
 */
class VedioListItemClickListener implements AdapterView.OnItemClickListener {

	final VedioListActivity activity;

	VedioListItemClickListener(VedioListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the search result list (type 2) for the keyword; the search button uses it too.
	 */
	static void showSearchResults(Activity from, String keyword) {
		VedioListActivity.searchKeyword = keyword;
		// Cleared so the new list never asks with the previous keyword.
		AppConfig.encodedKeyword = "";
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("bundle_key", 2);
		intent.putExtras(bundle);
		intent.setClass(from, VedioListActivity.class);
		from.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's getItem gives null, so the name is read from the row, a TextView.
		showSearchResults(activity, ((TextView) view).getText().toString());
	}
}
