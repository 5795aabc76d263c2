/*
 * Turns a shared link into a one-item play list and hands off to the splash screen. onCreate cuts
 * the intent's URI text at the markers "timeend", "squaredanceid=", "&name=" and "nameend" to get
 * the URL, the music name and the play time. It finishes early if a piece is missing or the name
 * fails to decode. It then sets AppConfig.fromShare and AppConfig.playList and builds an intent
 * for SplashActivity with position 0 and mode "online". onResume starts that intent and finishes,
 * or just finishes if onCreate built no intent.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.net.URLDecoder;
import java.util.ArrayList;

public class ShareActivity extends Activity {
    Intent nextIntent;

    ArrayList<Dance> dances;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        Intent intent = getIntent();
        String uri = intent.toURI();
        if (uri == null) {
            finish();
            return;
        }
        // Example: "...squaredanceid=U&name=Song%20Anameend42timeend..." yields url "U", music
        // "Song%20A", which decodes to "Song A", and time "42". A URI without "timeend" is used
        // whole.
        String newstr = uri.split("timeend")[0];
        String[] idParts = newstr.split("squaredanceid=");
        if (idParts.length < 2) {
            finish();
            return;
        }
        String urlkey = idParts[1];
        String[] splitkey = urlkey.split("&name=");
        if (splitkey.length < 2) {
            finish();
            return;
        }
        String nameandtime = splitkey[1];
        String[] newmusicName = nameandtime.split("nameend");
        if (newmusicName.length < 2) {
            finish();
            return;
        }
        String url = splitkey[0];
        String music = newmusicName[0];
        String time = newmusicName[1];
        String decodedMusic;
        try {
            decodedMusic = URLDecoder.decode(music);
        } catch (IllegalArgumentException e) {
            finish();
            return;
        }
        AppConfig.shareUrl = url;
        AppConfig.shareMusic = decodedMusic;
        AppConfig.sharePlaytime = time;
        AppConfig.fromShare = true;

        dances = new ArrayList<Dance>();
        Dance dance = new Dance();
        dance.setWeburl(AppConfig.shareUrl);
        dance.setMusic(AppConfig.shareMusic);
        dance.setPlaytime(AppConfig.sharePlaytime);
        dances.add(dance);
        // The share fields are copied into the Dance and then cleared, so only fromShare and
        // playList carry the share to later screens.
        AppConfig.sharePlaytime = "";
        AppConfig.shareMusic = "";
        AppConfig.shareUrl = "";
        nextIntent = new Intent();
        nextIntent.setClass(this, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("mode", "online");
        AppConfig.playList = dances;
        nextIntent.putExtras(bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nextIntent == null) {
            finish();
            return;
        }
        startActivity(nextIntent);
        finish();
    }

}
