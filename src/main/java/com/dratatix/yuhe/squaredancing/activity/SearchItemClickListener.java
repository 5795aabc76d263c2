package com.dratatix.yuhe.squaredancing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

import java.util.ArrayList;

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
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ArrayList<Dance> playList = new ArrayList<Dance>();
        CommonUtils.mergeUnique(playList, activity.dances);
        AppConfig.playList = playList;
        bundle.putString("mode", "online");
        intent.putExtras(bundle);
        intent.setClass(activity, PlayerActivity.class);
        activity.startActivity(intent);
    }
}
