package com.dratatix.yuhe.squaredancing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;

/**
 * Plays the clicked dance online, with the whole list as the play list.
 */
class VedioListPlayClickListener implements AdapterView.OnItemClickListener {

	final VedioListActivity activity;

	VedioListPlayClickListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		// A copy, in grid order, so position indexes the clicked dance.
		AppConfig.playList = new ArrayList<Dance>(activity.videos);
		bundle.putString("mode", "online");
		intent.putExtras(bundle);
		intent.setClass(activity, PlayerActivity.class);
		activity.startActivity(intent);
	}
}
