package com.dratatix.yuhe.squaredancing.activity;

import android.util.Log;

import com.umeng.update.UmengDialogButtonListener;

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
        Log.i("SplashActivity", "update dialog button " + status);
    }
}
