package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Logs the result of the update check; the prompt is off and the route does not wait for it.
 */
class SplashUpdateListener implements UmengUpdateListener {

    final SplashActivity activity;

    SplashUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        Log.i("SplashActivity", "update check status " + updateStatus);
    }
}
