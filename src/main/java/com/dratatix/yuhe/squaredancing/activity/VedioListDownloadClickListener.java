package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;
import android.view.View;

/**
 * Click on the ad container: the ad stand-in has nothing to open, so the click is only logged.
 */
class VedioListDownloadClickListener implements View.OnClickListener {

	final VedioListActivity activity;

	VedioListDownloadClickListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("VedioListAd", "ad container clicked");
	}
}
