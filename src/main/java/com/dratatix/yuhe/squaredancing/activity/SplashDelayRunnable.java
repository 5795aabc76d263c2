package com.dratatix.yuhe.squaredancing.activity;

/**
 * Offline start: waits a short delay on its own thread, then asks the splash handler to take the
 * route on the UI thread.
 */
class SplashDelayRunnable implements Runnable {

    static final long DELAY_MILLIS = 2000;

    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DELAY_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.handler.sendEmptyMessage(SplashHandler.MSG_NAVIGATE);
    }
}
