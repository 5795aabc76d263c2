/*
 * Shows a long toast saying the share to Weibo succeeded, then closes at once without setting a
 * layout.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dratatix.yuhe.squaredancing.R;

/**
 * 分享到新浪微博
 * */
public class WeiBoBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, getResources().getString(R.string.share_succ_to_weibo),
                Toast.LENGTH_LONG).show();
        finish();
    }

}
