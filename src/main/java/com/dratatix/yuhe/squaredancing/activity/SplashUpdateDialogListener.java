package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UpdateStatus;

/**
 * Logs the button chosen in the update dialog; the SDK itself downloads on Update.
 */
class SplashUpdateDialogListener implements UmengDialogButtonListener {

    final SplashActivity activity;

    SplashUpdateDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
        case UpdateStatus.Update:
            Log.i(SplashUpdateListener.TAG, "update accepted");
            break;
        case UpdateStatus.Ignore:
            Log.i(SplashUpdateListener.TAG, "update ignored");
            break;
        case UpdateStatus.NotNow:
            Log.i(SplashUpdateListener.TAG, "update postponed");
            break;
        default:
            break;
        }
    }
}
