/*
 * Paged grid of dance videos whose source and title depend on the static listType, taken from the
 * intent's "bundle_key" extra. configureByType picks a base URL for types 1 to 6. Type 2, search
 * results, also starts a thread that URL-encodes the keyword into AppConfig.encodedKeyword, and
 * buildUrl joins that thread before building the query. onCreate loads the team names into the
 * gallery and the videos into the grid, falls back to the splash screen with skipSplash set if
 * loading throws, and adds an ad view unless ads are closed. D-pad presses show the page indicator
 * and, near the end of the grid, load another page unless the screen has been touched.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.image.loader.AsyncImageLoader;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.ad.AdPathLoader;
import com.dratatix.yuhe.squaredancing.adapter.DanceAdapter;
import com.dratatix.yuhe.squaredancing.adapter.StringListAdapter;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class VedioListActivity extends BaseActivity {

    TextView          titleView;
    GridView          videoGrid;
    DanceAdapter      gridAdapter;
    Gallery           teamGallery;
    StringListAdapter galleryAdapter;
    List<Dance>       videos;
    LinearLayout      categoryButton;
    LinearLayout      searchBar;
    ProgressBar       loadingBar;
    TextView          emptyView, pageIndicator, pageLabel;
    int               pageIndex;
    String            baseUrl;
    boolean           isLoadingMore;
    /**
     * Static, so the value set by the last opened list stays for later instances. buildUrl and
     * refreshQuery both read it.
     */
    public static int listType;
    /**
     * Static; refreshQuery does nothing while it is null.
     */
    public static String searchKeyword;
    /**
     * The thread that encodes the search keyword; buildUrl waits for it to end.
     */
    static Thread queryThread;
    /**
     * Set by onTouchEvent. While true, D-pad down no longer starts page loads.
     */
    public boolean userTouched = false;
    AsyncImageLoader  imageLoader;

    AdView            adView;
    LinearLayout      adContainer;

    int               offset   = 0;
    int               pageNumber = 1;
    ArrayList<String> itemNames = new ArrayList<String>();

    /**
     * Body of queryThread, started by startQueryThread for type 2.
     */
    Runnable          queryRunnable = new VedioListQueryRunnable(this);
    Handler           handler = new VedioListHandler(this);

    /**
     * For type 2 it waits for queryThread so that AppConfig.encodedKeyword is ready, ignoring an
     * interrupt. The keyword follows basePath directly because the type 2 URL ends in "content=".
     * Example: another type with page 3 gives basePath + "?page=3&pagesize=18". The pageNumber
     * parameter hides the field of the same name.
     */
    final String buildUrl(String basePath, int pageNumber) {
        String url = "";
        if (listType == 2) {
            // 等待关键字编码完成
            try {
                queryThread.join();
            } catch (InterruptedException e) {
            }
            url = basePath + AppConfig.encodedKeyword + "&page=" + pageNumber + "&pagesize=18";
        } else {
            url = basePath + "?page=" + pageNumber + "&pagesize=18";
        }
        return url;
    }

    /**
     * Only the search list (type 2) needs an encoded keyword; before any search there is none.
     */
    final void refreshQuery() {
        if (listType != 2 || searchKeyword == null) return;
        encodeKeyword(searchKeyword);
    }
    
    public static String decodeUnicodeEscapes(String s) {
        int i = 0;
        int length = s.length();
        StringBuffer buffer = new StringBuffer(length);
        while (i < length) {
            int next = i + 1;
            char c = s.charAt(i);
            if (c != '\\') {
                buffer.append(c);
                i = next;
            } else {
                i = next + 1;
                c = s.charAt(next);
                if (c == 'u') {
                    int value = 0;
                    int digits = 0;
                    while (digits < 4) {
                        next = i + 1;
                        c = s.charAt(i);
                        switch (c) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Adding c and then subtracting '0' adds the digit's value.
                                // Example for 0,0,4,1: value goes 0, 0, 4, 65, the code of 'A'.
                                // Letters add 10 plus their offset from A or a.
                                value = ((value << 4) + c) - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = ((value << 4) + 10) + (c - 'A');
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = ((value << 4) + 10) + (c - 'a');
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                        digits++;
                        i = next;
                    }
                    buffer.append((char) value);
                } else {
                    char escaped;
                    if (c == 't') {
                        escaped = '\t';
                    } else if (c == 'r') {
                        escaped = '\r';
                    } else if (c == 'n') {
                        escaped = '\n';
                    } else if (c == 'f') {
                        escaped = '\f';
                    } else {
                        // Any other character, such as a backslash or quote, is kept as it is.
                        escaped = c;
                    }
                    buffer.append(escaped);
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Also reads listType from the intent extras, which must exist, before configureByType uses
     * it.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title_text);
        emptyView = (TextView) findViewById(R.id.list_message_tv);
        loadingBar = (ProgressBar) findViewById(R.id.search_progress);
        searchBar = (LinearLayout) findViewById(R.id.search_status_bar);
        pageIndicator = (TextView) findViewById(R.id.page_indicator);
        String prePage = getResources().getString(R.string.pre_page);
        String firstPage = getResources().getString(R.string.first_page);
        // Starts the indicator text at page 1.
        pageIndicator.setText("/" + prePage + "1" + firstPage);
        pageLabel = (TextView) findViewById(R.id.page_index);
        categoryButton = (LinearLayout) findViewById(R.id.category_button);
        categoryButton.setOnClickListener(new VedioListCloseListener(this));
        categoryButton.setOnFocusChangeListener(new VedioListFocusListener(this));
        videoGrid = (GridView) findViewById(R.id.content_grid);
        videoGrid.setOnItemClickListener(new VedioListPlayClickListener(this));
        videoGrid.setOnItemSelectedListener(new VedioListItemSelectedListener(this));
        videoGrid.setOnScrollListener(new VedioListScrollListener(this));
        
        listType = getIntent().getExtras().getInt("bundle_key");
        imageLoader = new AsyncImageLoader(this);
        teamGallery = (Gallery) findViewById(R.id.gallery_navigation);
        galleryAdapter = new StringListAdapter(this);
        teamGallery.setOnItemClickListener(new VedioListItemClickListener(this));
        // This local list, not the itemNames field, is the one the gallery listener receives.
        final ArrayList<String> itemNames = new ArrayList<String>();
        teamGallery.setOnItemSelectedListener(new VedioListGalleryListener(this, itemNames));
        teamGallery.setOnFocusChangeListener(new VedioListPageFocusListener(this));
    }
    
    /**
     * A listType outside 1 to 6 leaves baseUrl null and the title unchanged. Types 4 and 5 share
     * one URL. Only type 2 starts the keyword thread and shows the search bar. Types 1, 3, 4 and 6
     * make the category button focusable, while type 5 does not.
     */
    private void configureByType() {
        switch (listType) {
            case 1:// 所有舞曲
                baseUrl = "http://squaredance.example/getAll/index.php";
                titleView.setText(getResources().getString(R.string.mv_list_all));
                searchBar.setVisibility(View.GONE);
                categoryButton.setFocusable(true);
                break;
            case 2:// 搜索结果
                baseUrl = "http://squaredance.example/query/index.php?content=";
                titleView.setText(getResources().getString(R.string.mv_search_result));
                 startQueryThread();
                searchBar.setVisibility(View.VISIBLE);
                videoGrid.setVerticalSpacing(30);
                break;
            case 3:
                baseUrl = "http://squaredance.example/getMusic/index.php";
                titleView.setText(getResources().getString(R.string.mv_list_down));
                searchBar.setVisibility(View.GONE);
                categoryButton.setFocusable(true);
                break;
            case 4:// 新手教学
                baseUrl = "http://squaredance.example/getStudy/index.php";
                titleView.setText(getResources().getString(R.string.mv_list_new));
                searchBar.setVisibility(View.GONE);
                categoryButton.setFocusable(true);
                break;
            case 5:
                baseUrl = "http://squaredance.example/getStudy/index.php";
                titleView.setText(getResources().getString(R.string.search_status_see_all));
                searchBar.setVisibility(View.GONE);
                break;
            case 6:// 广场舞资讯
                baseUrl = "http://squaredance.example/getNews/index.php";
                titleView.setText(getResources().getString(R.string.mv_list_info));
                searchBar.setVisibility(View.GONE);
                categoryButton.setFocusable(true);
                break;
        }
    }

    /**
     * Without an SD card it shows a toast and loads nothing. Otherwise each call starts a new
     * DanceLoadTask.
     */
    final void loadVideos() {
        if (!getUtils().isSdCardAvailable()) {
            CommonUtils.showToast(this, getResources().getString(R.string.sd_missing));
            return;
        }
        new DanceLoadTask(this).execute();
    }

    /**
     * Assigns the static queryThread before starting it, so buildUrl can join it. An exception
     * from creating or starting the thread is swallowed.
     */
    private void startQueryThread() {
        try {
            queryThread = new Thread(queryRunnable);
            queryThread.start();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the container and adds a full-size ad view aligned to its bottom. onDestroy later
     * destroys that view.
     */
    private void initAd() {
        adContainer = (LinearLayout) findViewById(R.id.adcontainer);
        adContainer.setVisibility(View.VISIBLE);
        AdSettings.setKey(new String[] { "baidu", "\ufffd\ufffd \ufffd\ufffd " });
        adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
        adView.setListener(new VedioListAdListener(this));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adContainer.addView(adView, lp);
        adContainer.setOnClickListener(new VedioListDownloadClickListener(this));
    }

    /**
     * URL-encodes the keyword in GB2312 and stores the trimmed result for buildUrl. Example: "a b"
     * becomes "a+b". If the charset is unsupported it returns "" and leaves the stored value
     * unchanged.
     */
    public String encodeKeyword(String keyword) {
        String result = "";
        try {
            result = URLEncoder.encode(keyword, "GB2312");
            AppConfig.encodedKeyword = result.trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_layout);
        pageIndex = 1;
        // bindViews must run first, because configureByType needs listType and the views it finds.
        bindViews();
        configureByType();
        new TeamTypeLoadTask(this).execute(new View[] { teamGallery });
        // An exception while starting the load goes back through SplashActivity with skipSplash
        // set. That splash shows only its progress bar and then just finishes.
        try {
            loadVideos();
        } catch (Exception e) {
            Intent intent = new Intent(this, SplashActivity.class);
            AppConfig.skipSplash = true;
            startActivity(intent);
            finish();
        }
        // The ad is set up only when AdPathLoader reports that ads are not closed.
        if (!AdPathLoader.isAdClosed(this)) initAd();
    }

    @Override
    protected void onDestroy() {
        // adView stays null when ads were closed, so it is checked before destroy.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any exception in this block, such as videos being null before the first load, shows a
        // loading toast on the UI thread and returns false.
        try {
            // Another page loads once the selection is within the last three items. Example: with
            // 18 videos, positions 15 to 17.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageIndicator.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    boolean isLastRow = videoGrid.getSelectedItemPosition() >= videos.size() - 3;
                    if (isLastRow && !isLoadingMore && !userTouched) {
                        new DanceLoadTask(this).execute();
                    }
                }
                // Down and right return false here without calling super.onKeyDown.
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageIndicator.setVisibility(View.VISIBLE);
                }
                return false;
            }
        } catch (Exception e) {
            String tip = getResources().getString(R.string.mv_data_loading);
            runOnUiThread(new VedioListToastRunnable(this, tip));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any touch that reaches the activity marks the user as touching, which stops D-pad page
     * loads.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        userTouched = true;
        return super.onTouchEvent(event);
    }
}
