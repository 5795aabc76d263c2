package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * Logs the result of the update check; the prompt is off and the route does not wait for it.
 */
class SplashUpdateListener implements UmengUpdateListener {

    static final String TAG = "SplashActivity";

    final SplashActivity activity;

    SplashUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case UpdateStatus.Yes:
            Log.i(TAG, "update available: " + (updateInfo != null ? updateInfo.version : null));
            break;
        case UpdateStatus.No:
            Log.i(TAG, "no update");
            break;
        case UpdateStatus.NoneWifi:
            Log.i(TAG, "update check: no wifi");
            break;
        case UpdateStatus.Timeout:
            Log.i(TAG, "update check timed out");
            break;
        default:
            Log.i(TAG, "update check status " + updateStatus);
            break;
        }
    }
}
