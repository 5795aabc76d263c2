package com.dratatix.yuhe.squaredancing.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDao;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.io.File;

/**
 * Plays one dance: online from its weburl (mode "online", AppConfig.playList at "position") or a
 * downloaded file (mode "down", AppConfig.localFiles at "position"). Online plays are kept in the
 * watch history on leaving and can be downloaded.
 */
public class PlayerActivity extends BaseActivity {
    VideoView videoView;
    TextView titleView;
    Button downloadButton;
    String mode;
    int position;
    Dance dance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        this.videoView = (VideoView) findViewById(R.id.player);
        this.titleView = (TextView) findViewById(R.id.ctrl_title);
        this.downloadButton = (Button) findViewById(R.id.ctrl_download);
        this.position = getIntent().getIntExtra("position", 0);
        this.mode = getIntent().getStringExtra("mode");
        if ("down".equals(this.mode)) {
            String path = AppConfig.localFiles.get(this.position);
            String fileName = new File(path).getName();
            // The play list is not in file order, so the file's dance is found by the title it was
            // downloaded under.
            if (AppConfig.playList != null) {
                for (Dance d : AppConfig.playList) {
                    if (d != null && fileName.equals(titleOf(d))) {
                        this.dance = d;
                        break;
                    }
                }
            }
            this.titleView.setText(this.dance != null ? titleOf(this.dance) : fileName);
            this.downloadButton.setVisibility(View.GONE);
            this.videoView.setVideoPath(path);
        } else {
            this.dance = AppConfig.playList.get(this.position);
            this.titleView.setText(titleOf(this.dance));
            this.downloadButton.setOnClickListener(new PlayerDownloadClickListener(this));
            this.videoView.setVideoURI(Uri.parse(this.dance.getWeburl()));
        }
        this.videoView.start();
    }

    /**
     * The music name, or the resource name when the music is empty.
     */
    static String titleOf(Dance dance) {
        String music = dance.getMusic();
        if (music != null && music.length() > 0) {
            return music;
        }
        return dance.getResname();
    }

    /**
     * Stores the online dance in the watch history with the position reached.
     */
    final void saveHistory() {
        SearchHistoryDao dao = new SearchHistoryDao(this);
        // The share link reaches this screen without MainActivity, which adds the time column.
        dao.fixTimeColumn();
        this.dance.setCurtime(this.videoView.getCurrentPosition());
        if (dao.exists(this.dance.getResid())) {
            dao.update(this.dance.getResid(), this.dance);
        } else {
            dao.insert(this.dance);
        }
        dao.trimHistory();
    }

    @Override
    protected void onPause() {
        if ("online".equals(this.mode) && this.dance != null) {
            saveHistory();
        }
        super.onPause();
    }
}
