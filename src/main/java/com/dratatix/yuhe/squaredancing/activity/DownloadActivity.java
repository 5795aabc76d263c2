/*
 * Lists the files found in the SquareDancing folder of external storage in a grid, then starts a
 * background load loop and a thumbnail task once the list is built. onCreate prepares the default
 * thumbnail, handler and DAO before setupGrid, which fills the static musicFiles list that the
 * adapter, scanFiles and buildDanceList all read. The static adapter, handler, file list and
 * thumbnail list are shared with the helper classes and replaced each time an instance is created.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.adapter.DownloadListAdapter;
import com.dratatix.yuhe.squaredancing.db.DownloadDao;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadActivity extends BaseActivity {
    public static DownloadListAdapter adapter;
    public static Handler handler;
    public static ArrayList<String> musicFiles;
    public static List<Bitmap> thumbnails = null;
    Bitmap defaultThumbnail;
    DownloadDao danceDao;
    private TextView emptyView;
    private GridView gridView;
    /**
     * setupGrid starts loadTask only while this is false; onDestroy clears it.
     */
    boolean loading = false;
    LayoutInflater inflater;
    Runnable loadTask = new DownloadLoopRunnable(this);
    private LinearLayout backButton;

    /**
     * The list is sorted before the adapter is built, so grid positions follow path order, and the
     * same list object is handed to the thumbnail task.
     */
    final void setupGrid() {
        musicFiles = new ArrayList<String>();
        scanFiles("", true);
        Collections.sort(musicFiles);
        adapter = new DownloadListAdapter(this, musicFiles);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(new DownloadItemClickListener(this));
        if (!this.loading) {
            new Thread(this.loadTask).start();
        }
        new ThumbnailLoadTask(this).execute(new List[]{musicFiles});
    }

    /**
     * Adds each regular file not ending in .down whose path ends with suffix to musicFiles, which
     * must already be non-null. With all false the scan stops after the first such file, whether
     * or not it matched. A missing or unreadable folder makes listFiles return null, and nothing
     * is added.
     */
    public static void scanFiles(String suffix, boolean all) {
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SquareDancing").listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile() && !files[i].getName().endsWith(".down")) {
                    File temp = files[i];
                    if (temp.getPath().substring(temp.getPath().length() - suffix.length()).equals(suffix)) {
                        musicFiles.add(temp.getPath());
                    }
                    if (!all) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns null when no files were scanned. On an empty database every file name becomes a new
     * saved Dance and is returned; otherwise only stored records whose music equals a scanned file
     * name are returned, so a file without a record is left out. For example, records x and y with
     * only x on disk give a one-item list.
     */
    final ArrayList<Dance> buildDanceList() {
        int i;
        ArrayList<Dance> dbList = this.danceDao.loadAll();
        ArrayList<String> danceList = new ArrayList<String>();
        ArrayList<Dance> playList = new ArrayList<Dance>();
        if (musicFiles.size() == 0) {
            return null;
        }
        for (i = 0; i < musicFiles.size(); i++) {
            String[] temp = musicFiles.get(i).split("/");
            danceList.add(temp[temp.length - 1].replace("", ""));
        }
        Dance d;
        if (dbList.size() == 0) {
            for (i = 0; i < danceList.size(); i++) {
                d = new Dance();
                d.setMusic(danceList.get(i));
                this.danceDao.save(d);
                playList.add(d);
            }
        }
        for (Dance dRecord : dbList) {
            for (String dFile : danceList) {
                if (dRecord.getMusic().equals(dFile)) {
                    playList.add(dRecord);
                }
            }
        }
        return playList;
    }

    /**
     * Takes a micro video thumbnail and scales it to 176 by 111, recycling the intermediate
     * bitmap; any exception or null result yields the shared loading bitmap instead.
     */
    public Bitmap createThumbnail(String filePath) {
        Bitmap tempBitmap;
        try {
            tempBitmap = ThumbnailUtils.extractThumbnail(
                    ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MICRO_KIND),
                    176, 111, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        } catch (Exception e) {
            tempBitmap = this.defaultThumbnail;
        }
        return tempBitmap != null ? tempBitmap : this.defaultThumbnail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        this.defaultThumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
        handler = new DownloadHandler(this);
        this.danceDao = new DownloadDao(this);
        this.inflater = LayoutInflater.from(this);
        this.emptyView = (TextView) findViewById(R.id.title);
        this.gridView = (GridView) findViewById(R.id.offline_grid);
        this.backButton = (LinearLayout) findViewById(R.id.back_btn);
        ((LinearLayout) findViewById(R.id.clear_btn)).setVisibility(View.GONE);
        this.gridView.setOnItemSelectedListener(new DownloadItemSelectedListener(this));
        setupGrid();
        this.backButton.setOnClickListener(new DownloadCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.loading = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
