/*
 * Writes each banner ad event to the log under the VedioListAd tag; none of its methods change the
 * screen or the activity.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

/**
 * Logs what the banner ad reports; nothing else depends on it.
 */
class VedioListAdListener implements AdViewListener {

	final VedioListActivity activity;

	VedioListAdListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdReady(AdView adView) {
		Log.i("VedioListAd", "onAdReady");
	}

	@Override
	public void onAdClick() {
		Log.i("VedioListAd", "onAdClick");
	}

	@Override
	public void onAdFailed(String reason) {
		// A null reason is printed as "null" by string concatenation.
		Log.i("VedioListAd", "onAdFailed " + reason);
	}
}
