package com.dratatix.yuhe.squaredancing.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of the splash screen: message 3 (sent in onCreate) only marks the start,
 * MSG_NAVIGATE takes the route, at most once.
 */
class SplashHandler extends Handler {

    static final int MSG_START = 3;
    static final int MSG_NAVIGATE = 1;

    final SplashActivity activity;
    boolean routed = false;

    SplashHandler(SplashActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case MSG_START:
            // The splash image or progress bar stays as onCreate set it.
            break;
        case MSG_NAVIGATE:
            if (!routed) {
                routed = true;
                activity.navigateNext();
            }
            break;
        default:
            break;
        }
    }
}
