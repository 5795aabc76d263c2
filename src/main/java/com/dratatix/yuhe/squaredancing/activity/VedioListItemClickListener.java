package com.dratatix.yuhe.squaredancing.activity;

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's getItem gives null, so the name is read from the row, a TextView.
		VedioListActivity.searchKeyword = ((TextView) view).getText().toString();
		// Cleared so the new list's buildUrl waits for this keyword, not the previous one.
		AppConfig.encodedKeyword = "";
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("bundle_key", 2);
		intent.putExtras(bundle);
		intent.setClass(activity, VedioListActivity.class);
		activity.startActivity(intent);
	}
}
