/*
 * Search screen driven by an on-screen keyboard of digit and letter buttons. Each key press
 * appends the button's label to the keyword buffer and shows it, while clear, backspace, Back and
 * Delete shrink or reset it. startSearch cancels any running SearchListLoadTask and starts a new
 * one; later pages come from SearchPageLoadTask through loadPage, and onPageLoaded pushes
 * pendingDances into the adapter. onCreate must create keyword, the lists, imageLoader and the
 * status, message and progress views before setup, because bindButtons builds the adapter from
 * dances and initViews ends by starting the first search. Many fields are package-private so the
 * separate task and listener classes can read and change them.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.image.loader.AsyncImageLoader;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.adapter.SearchAdapter;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.model.Data;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private Button        searchButton     = null;                                                       // 搜索按钮
    private Button        firstKeyButton   = null;
    private AsyncImageLoader imageLoader;
    LayoutInflater        inflater;
    ProgressBar           loadingBar;
    TextView              messageView;
    /**
     * Set by loadPage and cleared by onPageLoaded, so only one page request is started at a time.
     */
    protected boolean     isLoading;
    private SearchListLoadTask searchTask;
    SearchPageLoadTask    pageTask;
    /**
     * loadPage does nothing once currentPage reaches pageCount. With the starting values 1 and 0,
     * no page loads until something raises pageCount.
     */
    int                   currentPage      = 1;
    int                   pageCount        = 0;
    boolean               hasKeyword;
    Data                  data;
    List<Dance>           dances;
    /**
     * Holds the dances that onPageLoaded gives to the adapter; it is not the same list the adapter
     * was built on.
     */
    List<Dance>           pendingDances;
    /**
     * Taken from the "searchurl" intent extra in onCreate.
     */
    String                searchUrl;
    // 保存的关键字
    StringBuilder         keyword;
    // 视频列表
    ListView              resultList;
    // ListView列表适配器
    SearchAdapter         resultAdapter;

    LinearLayout           searchClearLayout;
    @SuppressLint("HandlerLeak")
    Handler               handler          = new SearchHandler(this);

    // 请求地址头
    private String        baseUrl;
    private TextView      keywordView;
    private TextView      statusView;

    /**
     * Returns null for a null or empty key, after logging it, so callers must handle null.
     * Example: key "AB", page 2, pagesize 18 gives baseUrl + "?resname=AB&page=2&pagesize=18". The
     * key is appended as is, with no URL encoding.
     */
    final String buildSearchUrl(String key, int page, int pagesize) {

        String url = null;
        if (key != null && !key.equals("")) {// 带有关键字的搜索
            url = baseUrl + "?resname=" + key;
            url = url + "&page=" + page + "&pagesize=" + pagesize;
        } else {
            Log.i("e", "param error key=" + key);
        }
        return url;
    }

    /**
     * Skips when a page is already loading or no pages remain. Otherwise it sets isLoading and
     * shows the bar before starting. It cancels any earlier page task not yet cancelled, then runs
     * a new SearchPageLoadTask for pageNumber.
     */
    void loadPage(int pageNumber) {
        if (isLoading || currentPage >= pageCount) return;
        
        isLoading = true;
        loadingBar.setVisibility(View.VISIBLE);
        
        if (pageTask != null && !pageTask.isCancelled()) {
            pageTask.cancel(true);
        }
        
        pageTask = new SearchPageLoadTask(this);
        pageTask.execute(pageNumber);
    }

    /**
     * Null counts as empty. hasKeyword follows the buffer, and the status line shows the see-all
     * text when there is a keyword and the example text otherwise.
     */
    private void updateStatus(StringBuilder builder) {
        boolean hasText = builder != null && builder.length() > 0;
        hasKeyword = hasText;
        statusView.setText(hasText ? R.string.search_status_see_all : R.string.search_eg);
    }
    
    private boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Hides the list and shows the message view. The text is the no-match message when the keyword
     * has text, otherwise the no-favorite message.
     */
    final void showEmptyState(StringBuilder builder) {
        messageView.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        boolean hasText = builder != null && builder.length() > 0;
        messageView.setText(hasText ? R.string.search_nomatch : R.string.search_nofavorite);
    }

    /**
     * Every key button, including clear and backspace, sends clicks to onClick, which tells them
     * apart by id. The adapter is built on dances, so that list must exist before this runs.
     */
    private void bindButtons() {
        Button button0 = (Button) findViewById(R.id.bt_0);
        button0.setOnClickListener(this);
        Button button1 = (Button) findViewById(R.id.bt_1);
        button1.setOnClickListener(this);
        Button button2 = (Button) findViewById(R.id.bt_2);
        button2.setOnClickListener(this);
        Button button3 = (Button) findViewById(R.id.bt_3);
        button3.setOnClickListener(this);
        Button button4 = (Button) findViewById(R.id.bt_4);
        button4.setOnClickListener(this);
        Button button5 = (Button) findViewById(R.id.bt_5);
        button5.setOnClickListener(this);
        Button button6 = (Button) findViewById(R.id.bt_6);
        button6.setOnClickListener(this);
        Button button7 = (Button) findViewById(R.id.bt_7);
        button7.setOnClickListener(this);
        Button button8 = (Button) findViewById(R.id.bt_8);
        button8.setOnClickListener(this);
        Button button9 = (Button) findViewById(R.id.bt_9);
        button9.setOnClickListener(this);

        Button buttona = (Button) findViewById(R.id.bt_a);
        buttona.setOnClickListener(this);
        Button buttonb = (Button) findViewById(R.id.bt_b);
        buttonb.setOnClickListener(this);
        Button buttonc = (Button) findViewById(R.id.bt_c);
        buttonc.setOnClickListener(this);
        Button buttond = (Button) findViewById(R.id.bt_d);
        buttond.setOnClickListener(this);
        Button buttone = (Button) findViewById(R.id.bt_e);
        buttone.setOnClickListener(this);
        Button buttonf = (Button) findViewById(R.id.bt_f);
        buttonf.setOnClickListener(this);
        Button buttong = (Button) findViewById(R.id.bt_g);
        buttong.setOnClickListener(this);
        Button buttonh = (Button) findViewById(R.id.bt_h);
        buttonh.setOnClickListener(this);
        Button buttoni = (Button) findViewById(R.id.bt_i);
        buttoni.setOnClickListener(this);
        Button buttonj = (Button) findViewById(R.id.bt_j);
        buttonj.setOnClickListener(this);
        Button buttonk = (Button) findViewById(R.id.bt_k);
        buttonk.setOnClickListener(this);
        Button buttonL = (Button) findViewById(R.id.bt_l);
        buttonL.setOnClickListener(this);
        Button buttonM = (Button) findViewById(R.id.bt_m);
        buttonM.setOnClickListener(this);
        Button buttonN = (Button) findViewById(R.id.bt_n);
        buttonN.setOnClickListener(this);
        Button buttonO = (Button) findViewById(R.id.bt_o);
        buttonO.setOnClickListener(this);
        Button buttonP = (Button) findViewById(R.id.bt_p);
        buttonP.setOnClickListener(this);
        Button buttonQ = (Button) findViewById(R.id.bt_q);
        buttonQ.setOnClickListener(this);
        Button buttonR = (Button) findViewById(R.id.bt_r);
        buttonR.setOnClickListener(this);
        Button buttonS = (Button) findViewById(R.id.bt_s);
        buttonS.setOnClickListener(this);
        Button buttonT = (Button) findViewById(R.id.bt_t);
        buttonT.setOnClickListener(this);
        Button buttonU = (Button) findViewById(R.id.bt_u);
        buttonU.setOnClickListener(this);
        Button buttonV = (Button) findViewById(R.id.bt_v);
        buttonV.setOnClickListener(this);
        Button buttonW = (Button) findViewById(R.id.bt_w);
        buttonW.setOnClickListener(this);
        Button buttonX = (Button) findViewById(R.id.bt_x);
        buttonX.setOnClickListener(this);
        Button buttonY = (Button) findViewById(R.id.bt_y);
        buttonY.setOnClickListener(this);
        Button buttonZ = (Button) findViewById(R.id.bt_z);
        buttonZ.setOnClickListener(this);
        Button buttonClear = (Button) findViewById(R.id.bt_clear);
        buttonClear.setOnClickListener(this);
        Button bt_backspace = (Button) findViewById(R.id.bt_backspace);
        bt_backspace.setOnClickListener(this);
        resultList = (ListView) findViewById(R.id.lv_content);
        // 初始化ListView适配器
        resultAdapter = new SearchAdapter(this, dances, imageLoader);
        resultList.setAdapter(resultAdapter);
    }

    private void initViews() {
        keywordView = (TextView) findViewById(R.id.tv_keyword);
        searchButton = (Button) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        firstKeyButton = (Button) findViewById(R.id.bt_h);
        firstKeyButton.setFocusable(true);
        firstKeyButton.requestFocus();
        // The watcher sees every setText on keywordView, including the ones in onClick and
        // onBackPressed.
        keywordView.addTextChangedListener(new SearchTextWatcher(this));
        // Listeners are attached to resultList, which bindButtons has already found. The first
        // search then runs with the keyword still empty.
        setupListeners();
        startSearch();
    }
    
    private void cancelSearchTask() {
        if (searchTask != null && !searchTask.isCancelled()) {
            searchTask.cancel(true);
        }
    }
    
    /**
     * Clears isLoading even when data is null, so a failed page does not block later loadPage
     * calls. The adapter gets pendingDances only when data's subitem list is non-empty.
     */
    final void onPageLoaded() {
        isLoading = false;
        if (data == null) return;
        if (!isEmptyList(data.getSubitem()) && resultAdapter != null) {
            resultAdapter.setDances(pendingDances);
        }
    }

    /**
     * The order matters: bindButtons creates resultList and its adapter, which initViews and
     * setupListeners then use.
     */
    public void setup() {
        bindButtons();
        initViews();
    }
    
    protected void setupListeners() {
        resultList.setOnScrollListener(new SearchScrollListener(this));
        resultList.setOnKeyListener(new SearchKeyListener(this));
        // list item click
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
    }
    
    /**
     * Shows the loading bar, hides any earlier message and refreshes the status text from keyword.
     * Any earlier list task is cancelled before the new one starts.
     */
    protected void startSearch() {
        loadingBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        updateStatus(keyword);
        cancelSearchTask();
        searchTask = new SearchListLoadTask(this);
        searchTask.execute();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // A new selection listener replaces the old one on every key event, before normal
        // dispatch.
        resultList.setOnItemSelectedListener(new SearchSpinnerSelectListener(this));
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back first deletes one keyword character. Example: "AB" becomes "A" and nothing else
        // happens, while "A" becomes "" and a full search restarts with a see-all toast. The
        // screen closes only when the keyword is already empty.
        if (keyword.length() > 0) {
            keyword.deleteCharAt(keyword.length() - 1);
            keywordView.setText(keyword.toString());
            if (keyword.length() == 0) {
                startSearch();
                Toast.makeText(this, R.string.searchresult_see_all, Toast.LENGTH_LONG).show();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clear swaps in a new empty buffer and searches again. Backspace reuses onBackPressed
        // only when there is a character, so it never closes the screen.
        if (id == R.id.bt_clear) {
            keyword = new StringBuilder();
            keywordView.setText(keyword.toString());
            startSearch();

        } else if (id == R.id.bt_backspace) {
            if (keyword.length() > 0) onBackPressed();

        } else {
            // The cast holds because only Button views are given this class as their click
            // listener.
            keyword.append(((Button) view).getText());
            keywordView.setText(keyword.toString());
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        // getExtras() returns null when the launching intent carries no extras, and the next call
        // would then throw.
        searchUrl = getIntent().getExtras().getString("searchurl");
        Log.i("search", "search = searchUrl =" + searchUrl);
        keyword = new StringBuilder();
        imageLoader = new AsyncImageLoader(this);
        dances = new ArrayList<Dance>();
        pendingDances = new ArrayList<Dance>();
        baseUrl = "http://squaredance.example/search/index.php";
        statusView = (TextView) findViewById(R.id.search_status);
        messageView = (TextView) findViewById(R.id.player_messgae_tv);
        loadingBar = (ProgressBar) findViewById(R.id.search_progress);
        inflater = LayoutInflater.from(this);
        searchClearLayout = (LinearLayout) findViewById(R.id.search_clear_layout);
        searchClearLayout.setOnClickListener(new SearchFinishClickListener(this));
        // setup runs last because it uses the views, lists, keyword and imageLoader assigned
        // above.
        setup();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, skipping the character-deleting onBackPressed, then
        // still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Delete is always consumed. It deletes one character only when there is one.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // 删除号点击
            if (keyword.length() > 0) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
