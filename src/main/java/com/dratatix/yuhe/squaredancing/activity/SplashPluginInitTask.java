package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;

import com.dratatix.yuhe.squaredancing.SquareDcApplacation;
import com.dratatix.yuhe.squaredancing.ad.AdPathLoader;

/**
 * Online start: loads the ad switches and sets up the live-data plugin off the UI thread, then
 * takes the route once.
 */
class SplashPluginInitTask extends AsyncTask<Void, Void, Integer> {

    final SplashActivity activity;

    SplashPluginInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        AdPathLoader.loadPaths();
        SquareDcApplacation app = activity.getUtils();
        app.setPlugin(app.createPluginManager().loadPlugin());
        return SplashActivity.successCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        activity.navigateNext();
    }
}
