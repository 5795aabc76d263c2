/*
 * Runs the home screen: on start it records whether a new calendar day began, checks storage,
 * calls fixTimeColumn on the history DAO, binds the menu tiles, asks for an app update, fetches
 * poster data when online and enables push. Clicks on the four tiles and four labels open other
 * screens, most of them the video list with a numeric mode, and focused tiles zoom in. Poster
 * versions are stored as integers in one preferences file, so a poster is downloaded again only
 * when its server version changes or the cached image cannot be decoded.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.loader.HttpDownloader;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDao;
import com.dratatix.yuhe.squaredancing.model.Posters;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.text.SimpleDateFormat;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Static flags read outside this screen; hasExternalStorage is refreshed in onCreate, and
     * needDailyRefresh is set once a new day is seen.
     */
    public static boolean hasExternalStorage = true;
    public static boolean needDailyRefresh = false;
    public static boolean showDisclaimer = false;
    String currentPath = "";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    LayoutInflater inflater;
    private FrameLayout menuDownload;
    private FrameLayout menuHistory;
    private FrameLayout menuSearch;
    private FrameLayout menuVideo;
    private ImageView posterDance;
    private ImageView posterDownload;
    private ImageView posterMusic;
    private ImageView posterVideo;
    private TextView labelHistory;
    private TextView labelVideo;
    private TextView labelDownload;
    private TextView labelSearch;
    SearchHistoryDao dataManager;

    /**
     * Returns -1 when the key was never saved, so a first comparison against any non-negative
     * server version fails and the poster is fetched.
     */
    private int getIntPref(String name) {
        return getSharedPreferences("squareDcsharepefence", MODE_PRIVATE).getInt(name, -1);
    }

    private void initViews() {
        this.menuHistory = (FrameLayout) findViewById(R.id.main_history);
        this.menuVideo = (FrameLayout) findViewById(R.id.main_video);
        this.menuDownload = (FrameLayout) findViewById(R.id.main_download);
        this.menuSearch = (FrameLayout) findViewById(R.id.main_search);
        this.labelHistory = (TextView) findViewById(R.id.history_desc);
        this.labelVideo = (TextView) findViewById(R.id.video_desc);
        this.labelDownload = (TextView) findViewById(R.id.download_desc);
        this.labelSearch = (TextView) findViewById(R.id.search_desc);
        this.menuHistory.setOnClickListener(this);
        this.menuVideo.setOnClickListener(this);
        this.menuDownload.setOnClickListener(this);
        this.menuSearch.setOnClickListener(this);
        this.labelHistory.setOnClickListener(this);
        this.labelVideo.setOnClickListener(this);
        this.labelDownload.setOnClickListener(this);
        this.labelSearch.setOnClickListener(this);
        this.menuHistory.setOnFocusChangeListener(this);
        this.menuVideo.setOnFocusChangeListener(this);
        this.menuDownload.setOnFocusChangeListener(this);
        this.menuSearch.setOnFocusChangeListener(this);
        this.posterVideo = (ImageView) findViewById(R.id.poster_video);
        this.posterDance = (ImageView) findViewById(R.id.poster_dance);
        this.posterMusic = (ImageView) findViewById(R.id.poster_music);
        this.posterDownload = (ImageView) findViewById(R.id.poster_download);
        this.inflater = getLayoutInflater();
    }

    /**
     * Mode 0 means no extras at all; any other mode is put under bundle_key, for example 3 for the
     * download tile.
     */
    private <T> void startActivityWithMode(Class<T> target, int mode) {
        Intent intent = new Intent();
        if (mode != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_key", mode);
            intent.putExtras(bundle);
        }
        intent.setClass(this, target);
        startActivity(intent);
    }

    private void saveIntPref(String name, int value) {
        getSharedPreferences("squareDcsharepefence", MODE_PRIVATE).edit().putInt(name, value).commit();
    }

    /**
     * HttpDownloader runs with both boolean flags set, and the callback receives the target view
     * for the downloaded image.
     */
    private void loadPoster(String url, String path, ImageView target) {
        new HttpDownloader().download(url, path, true, true, new PosterImageLoadCallback(this, target));
    }

    /**
     * Uses list entries 1, 2 and 3, so the list must hold at least four posters; entry 0 is not
     * read here. Each entry follows the same rule: when its version equals the saved one, the
     * cached file is decoded and only re-downloaded if that fails; otherwise it is downloaded and
     * the new version saved. The version is saved as soon as the download starts, so a failed
     * download leaves a matching version and a missing file, which the next launch catches through
     * the failed decode and fetches again.
     */
    void loadPosters(List<Posters> postersList) {
        // For instance, saved -1 and server version 4 means download and save 4; on the next
        // launch 4 equals 4, so the local file is tried first.
        if (postersList.get(1).getVer() == getIntPref("class_ver")) {
            if (loadLocalPoster("data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\u0467.jpg", this.posterDownload)) {
                Log.i("----------", "load local");
            } else {
                loadPoster(postersList.get(1).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\u0467.jpg", this.posterDownload);
                saveIntPref("class_ver", postersList.get(1).getVer());
            }
        } else {
            loadPoster(postersList.get(1).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\u0467.jpg", this.posterDownload);
            saveIntPref("class_ver", postersList.get(1).getVer());
        }
        if (postersList.get(2).getVer() == getIntPref("")) {
            if (loadLocalPoster("data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd.jpg", this.posterDance)) {
                Log.i("----------", "load local");
            } else {
                loadPoster(postersList.get(2).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd.jpg", this.posterDance);
                saveIntPref("", postersList.get(2).getVer());
            }
        } else {
            loadPoster(postersList.get(2).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd.jpg", this.posterDance);
            saveIntPref("", postersList.get(2).getVer());
        }
        if (postersList.get(3).getVer() == getIntPref("music_ver")) {
            if (loadLocalPoster("data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd\ufffd.jpg", this.posterMusic)) {
                Log.i("----------", "load local");
            } else {
                loadPoster(postersList.get(3).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd\ufffd.jpg", this.posterMusic);
                saveIntPref("music_ver", postersList.get(3).getVer());
            }
        } else {
            loadPoster(postersList.get(3).getPicpath(), "data/data/com.ott.yuhe.squaredancing/poster/\ufffd\ufffd\ufffd\ufffd.jpg", this.posterMusic);
            saveIntPref("music_ver", postersList.get(3).getVer());
        }
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which is reported
     * as false so the caller downloads instead.
     */
    private boolean loadLocalPoster(String filename, ImageView target) {
        Bitmap poster = BitmapFactory.decodeFile(filename);
        if (poster != null) {
            target.setImageBitmap(poster);
            return true;
        }
        return false;
    }

    /**
     * Compares the day of the stored timestamp with today's, both as yyyy-MM-dd text, so two
     * launches on the same day match even hours apart. On first run the stored value defaults to
     * 0, which formats as the epoch day and so differs from any current date. A new day sets
     * isShow, stores the current time and raises needDailyRefresh; the preference references are
     * cleared afterwards.
     */
    private void checkFirstLaunch() {
        this.prefs = getSharedPreferences("", MODE_PRIVATE);
        long oldTime = this.prefs.getLong("oldTime", 0);
        long newTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String oldString = sdf.format(Long.valueOf(oldTime));
        String newString = sdf.format(Long.valueOf(newTime));
        if (!oldString.equals(newString)) {
            System.out.println("");
            this.prefsEditor = this.prefs.edit();
            this.prefsEditor.putBoolean("isShow", true);
            this.prefsEditor.putLong("oldTime", newTime);
            this.prefsEditor.commit();
            needDailyRefresh = true;
        } else {
            System.out.println("");
        }
        this.prefs = null;
        this.prefsEditor = null;
    }

    /**
     * The update check runs on any network type, pops up its own dialog when an update exists, and
     * reports the outcome to UmengUpdateResultListener.
     */
    private void checkUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));
        UmengUpdateAgent.update(this);
    }

    /**
     * Without a network only a toast is shown, and no poster task starts.
     */
    private void loadPosterList() {
        if (getUtils().isNetworkAvailable()) {
            new PostersLoadTask(this).execute(new String[0]);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.msg_network_connection_failed));
        }
    }

    /**
     * Back does not finish directly; it opens the custom dialog layout as an exit confirmation,
     * made half transparent through a window alpha of 0.5, and its confirm listener receives the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.inflater.inflate(R.layout.custom_alert_dialog, null);
        builder.setView(view);
        Button confirmButton = (Button) view.findViewById(R.id.usual_cancel);
        Button cancelButton = (Button) view.findViewById(R.id.btn_return);
        confirmButton.setOnFocusChangeListener(new ExitDialogConfirmFocusListener(this, confirmButton));
        cancelButton.setOnFocusChangeListener(new ExitDialogCancelFocusListener(this, cancelButton));
        Dialog dialog = builder.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = 0.5f;
        dialog.getWindow().setAttributes(params);
        confirmButton.setOnClickListener(new ExitDialogConfirmListener(this, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
    }

    /**
     * The mapping goes by view id, not by label name: the video label opens history, the history
     * label opens search with a fixed service URL, the download label opens downloads, and the
     * search label and the four tiles open the video list with modes 6 and 1 to 4.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_desc:
                startActivity(new Intent(this, HistoryActivity.class));
                return;
            case R.id.history_desc:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("searchurl", "http://service.example/getAll/index.php");
                startActivity(searchIntent);
                return;
            case R.id.download_desc:
                startActivity(new Intent(this, DownloadActivity.class));
                return;
            case R.id.search_desc:
                startActivityWithMode(VedioListActivity.class, 6);
                return;
            case R.id.main_history:
                startActivityWithMode(VedioListActivity.class, 1);
                return;
            case R.id.main_video:
                startActivityWithMode(VedioListActivity.class, 2);
                return;
            case R.id.main_download:
                startActivityWithMode(VedioListActivity.class, 3);
                return;
            case R.id.main_search:
                startActivityWithMode(VedioListActivity.class, 4);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkFirstLaunch();
        hasExternalStorage = getUtils().isSdCardAvailable();
        this.dataManager = new SearchHistoryDao(this);
        this.dataManager.fixTimeColumn();
        initViews();
        checkUpdate();
        loadPosterList();
        PushAgent.getInstance(this).enable();
        new MogoAdListener(this);
    }

    /**
     * bringToFront lets the zoomed tile draw above its neighbours; losing focus zooms it back out.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.bringToFront();
            getUtils().zoomIn(view);
            return;
        }
        getUtils().zoomOut(view);
    }
}
