package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * Logs the result of the main screen's update check; the update SDK shows its own dialog.
 */
class UmengUpdateResultListener implements UmengUpdateListener {

	final MainActivity activity;

	UmengUpdateResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		if (updateStatus == UpdateStatus.Yes && updateInfo != null) {
			Log.i("update", "update available: " + updateInfo.version);
		} else {
			Log.i("update", "update status = " + updateStatus);
		}
	}
}
