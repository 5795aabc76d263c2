package com.dratatix.yuhe.squaredancing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the clicked dance online, with the whole list as the play list.
 */
class VedioListPlayClickListener implements AdapterView.OnItemClickListener {

	final VedioListActivity activity;

	VedioListPlayClickListener(VedioListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Plays the dance at position online with the shown dances as the play list; the search
	 * results use it too.
	 */
	static void playOnline(Activity from, List<Dance> shown, int position) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		// A copy, in the shown order, so position indexes the clicked dance.
		AppConfig.playList = new ArrayList<Dance>(shown);
		bundle.putString("mode", "online");
		intent.putExtras(bundle);
		intent.setClass(from, PlayerActivity.class);
		from.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		playOnline(activity, activity.videos, position);
	}
}
