/*
 * Splash screen that checks the network, starts the startup work and later routes to the next
 * screen. With no network it shows a toast and runs SplashDelayRunnable on a new thread. With a
 * network it refreshes the online config and runs SplashPluginInitTask only when the SD card is
 * present. It also picks the splash image from the manifest channel value, sends
 * SplashHandler.MSG_START and registers update listeners before asking for an update check.
 * navigateNext reads and resets the static AppConfig flags: a share opens PlayerActivity with the
 * extras captured in onCreate, skipSplash only closes this screen, and otherwise MainActivity
 * opens.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

@SuppressLint("ShowToast")
public class SplashActivity extends BaseActivity {

    AsyncTask<Void, Void, Integer> updateTask;
    static final Integer successCode = 0;
    Bundle launchExtras;
    Intent launchIntent;
    ImageView splashImage;
    ProgressBar splashProgress;
    private boolean hasNetwork = false;
    /**
     * delayedRunnable runs on a plain thread, while handler is bound to the main looper, so its
     * messages are handled on the UI thread.
     */
    Runnable delayedRunnable = new SplashDelayRunnable(this);
    Handler handler = new SplashHandler(this, Looper.getMainLooper());

    /**
     * Turns off the automatic popup and allows updates on any network. Both listeners are set
     * before update(this), so the result of the check reaches them.
     */
    private void setupUmengUpdate() {
        // 不自动弹出更新提示
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // 不只wifi网络可更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(new SplashUpdateListener(this));
        UmengUpdateAgent.setDialogListener(new SplashUpdateDialogListener(this));
        UmengUpdateAgent.update(this);
    }

    /**
     * A shared link goes to PlayerActivity with the extras saved in onCreate. Both flags are
     * consumed here; skipSplash only finishes this screen.
     */
    final void navigateNext() {
        if (AppConfig.fromShare) {
            AppConfig.fromShare = false;
            Intent intent = new Intent();
            if (launchExtras != null) intent.putExtras(launchExtras);
            intent.setClass(this, PlayerActivity.class);
            startActivity(intent);
        } else if (AppConfig.skipSplash) {
            AppConfig.skipSplash = false;
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void startUpdateTask() {
        updateTask = new SplashPluginInitTask(this);
        updateTask.execute();
    }

    /**
     * A null context, no active network, or an active network that is not available all return
     * false.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // Extras are kept only for a share launch, and navigateNext passes them on to
        // PlayerActivity.
        if (AppConfig.fromShare) {
            launchIntent = getIntent();
            launchExtras = launchIntent.getExtras();
        }
        hasNetwork = isNetworkAvailable(this);
        if (!hasNetwork ) {
            //无网络
            Toast.makeText(this, R.string.no_network_info, 200).show();
            new Thread(delayedRunnable).start();
        } else {
            //有网络首先更新在线参数
            MobclickAgent.updateOnlineConfig(this);
            //检查sd卡
            if (getUtils().isSdCardAvailable()) {
                startUpdateTask();
            } else {
                CommonUtils.showToast(this, getResources().getString(R.string.sd_missing));
            }
        }
        splashImage = (ImageView) findViewById(R.id.splash_img);
        splashProgress = (ProgressBar) findViewById(R.id.splash_progress);
        String mode = null;
        try {
            // Reads the UMENG_CHANNEL value from the app's manifest meta-data.
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(),
                    PackageManager.GET_META_DATA);
            //UMENG_CHANNEL
            mode = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mode.equals("znds")) {
            splashImage.setImageDrawable(getResources().getDrawable(R.drawable.splash_channel));
        } 
        handler.sendEmptyMessage(SplashHandler.MSG_START);
        // A skip-splash launch hides the image and shows only the progress bar until navigateNext
        // finishes the screen.
        if (AppConfig.skipSplash) {
            splashImage.setVisibility(View.INVISIBLE);
            splashProgress.setVisibility(View.VISIBLE);
        } else {
            splashImage.setVisibility(View.VISIBLE);
            splashProgress.setVisibility(View.INVISIBLE);
        }
        setupUmengUpdate();
    }
}
