package com.dratatix.yuhe.squaredancing.activity;

import android.app.Activity;

import com.dratatix.yuhe.squaredancing.SquareDcApplacation;

/**
 * Base of every screen: gives the application's shared helpers.
 */
public class BaseActivity extends Activity {

    public SquareDcApplacation getUtils() {
        return (SquareDcApplacation) getApplication();
    }
}
