/*
 * Reads this app's own package info once in onCreate and shows its version name, first install
 * time and last update time in three text views. findViews must run before the show methods, and
 * so must loadPackageInfo, because the show methods only copy the cached string fields into the
 * views.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class AboutActivity extends BaseActivity {
    private TextView tvInstallTime;
    private TextView tvUpdateTime;
    private TextView tvVersion;
    private String installTime;
    private String updateTime;
    private String versionName;

    public void findViews() {
        this.tvVersion = (TextView) findViewById(R.id.about_version);
        this.tvInstallTime = (TextView) findViewById(R.id.about_install_time);
        this.tvUpdateTime = (TextView) findViewById(R.id.update_time);
    }

    /**
     * Both timestamps are epoch milliseconds formatted as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone, for example the install moment and the latest update moment of this
     * package. If the lookup throws NameNotFoundException, the three string fields stay null and
     * only the stack trace is printed.
     */
    public void loadPackageInfo() {
        PackageManager mPackageManager = getPackageManager();
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(getPackageName(), 0);
            this.versionName = mPackageInfo.versionName;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.installTime = simpleDateFormat.format(new Date(mPackageInfo.firstInstallTime));
            System.out.println(this.installTime);
            this.updateTime = simpleDateFormat.format(new Date(mPackageInfo.lastUpdateTime));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showVersion() {
        this.tvVersion.setText(this.versionName);
    }

    public void showInstallTime() {
        this.tvInstallTime.setText(this.installTime);
    }

    public void showUpdateTime() {
        this.tvUpdateTime.setText(this.updateTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViews();
        loadPackageInfo();
        showVersion();
        showInstallTime();
        showUpdateTime();
    }
}
