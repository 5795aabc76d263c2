/*
 * Drives VedioListActivity under Robolectric against DanceServer: each test launches the app
 * through AppTestCase, opens a list from a main-screen button, and idles the main looper until the
 * async loads fill the content grid. The helpers read the grid's adapter back into Dance objects
 * and resids, so assertions compare whole lists. Tests edit DanceServer.dances or adSwitches
 * before a load to steer what the next request returns.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.dratatix.yuhe.squaredancing.activity.*;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.DanceServer;

/** The dance lists: paging, search results, team gallery, play, ad banner, empty and no-SD branches. */
public class DanceListTest extends AppTestCase {

    @Test
    public void listLoadsPagesMergesWithoutDuplicatesAndCloses() {
        // list() returns only once the grid holds at least one dance, so page 1 (18 dances) is
        // already shown here.
        VedioListActivity list = list(launchMain(), R.id.main_history);
        assertEquals("所有舞曲", text(list, R.id.title_text));
        GridView grid = list.findViewById(R.id.content_grid);
        assertEquals(18, grid.getCount());
        for (int i = 0; i < 18; i++) {
            DanceServer.Dance d = DanceServer.dances.get(i);
            // Each cell title shows the music name, or the resname when music is empty.
            assertEquals(d.music.isEmpty() ? d.resname : d.music, text(grid.getAdapter().getView(i, null, grid), R.id.txt_title_d));
        }
        assertEquals("已加载18个视频", text(list, R.id.page_index));
        // Trace: page 1 held 101..118. After the insert, page 2 is 118..124, seven dances.
        // mergeUnique drops 118 by resid, so six are added and 999 never appears, for 24 in all.
        DanceServer.dances.add(0, dance(999, "新舞")); // page 2 now starts with page 1's last dance
        // Selecting the last cell and sending DPAD_DOWN to onKeyDown pages by key, because DPAD
        // selection fires no scroll-state change for the scroll listener.
        grid.setSelection(17);
        list.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        waitFor(() -> grid.getCount() > 18);
        List<Integer> all = new ArrayList<>();
        for (int id = 101; id <= 124; id++) all.add(id);
        assertEquals(all, ids(dances(list)));
        assertEquals("已加载24个视频", text(list, R.id.page_index));
        // The category button acts as back and finishes the list.
        list.findViewById(R.id.category_button).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyAnswerShowsNoDataAndNoSdCardMakesNoRequest() {
        // With no "news" dances left, the search_desc list gets an empty page and must show the
        // no-data message instead of a grid.
        DanceServer.dances.removeIf(d -> "news".equals(d.category));
        MainActivity main = launchMain();
        VedioListActivity news = open(main, R.id.search_desc, VedioListActivity.class);
        waitFor(() -> text(news, R.id.list_message_tv).equals("暂无数据"));
        assertEquals(View.VISIBLE, news.findViewById(R.id.list_message_tv).getVisibility());
        assertEquals(0, dances(news).size());
        // Removing the SD card before opening a list must raise the toast and send no dance
        // request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        VedioListActivity noSd = open(main, R.id.main_history, VedioListActivity.class);
        assertEquals("未检测到SD卡", ShadowToast.getTextOfLatestToast());
        AtomicBoolean done = new AtomicBoolean(); // runs after any list task queued before it
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        // One more idle pass lets any onPostExecute posted by those tasks run before the asserts.
        waitFor(() -> true);
        assertEquals(0, dances(noSd).size());
        // An empty page_index means no page was ever counted.
        assertEquals("", text(noSd, R.id.page_index));
    }

    @Test
    public void searchResultsShowTheServersMatchesAsRows() {
        MainActivity main = launchMain();
        // Set before the click, because the type-2 list reads the keyword when it builds its
        // request.
        VedioListActivity.searchKeyword = "舞队";
        VedioListActivity list = list(main, R.id.main_video);
        assertEquals("搜索结果", text(list, R.id.title_text));
        assertEquals(List.of(102, 106, 108, 112, 114, 118, 120, 124), ids(dances(list)));
        GridView grid = list.findViewById(R.id.content_grid);
        View row = grid.getAdapter().getView(0, null, grid);
        // Search results use a horizontal row layout rather than the grid's poster cells.
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row).getOrientation()); // lsitem_list
        assertEquals("小苹果", text(row, R.id.txt_title_d));
    }

    @Test
    public void searchResultsBeforeAnySearchShowNoDataAndTheTeamGalleryPagesAndOpensATeam() {
        // Six extra teams push the team count past one gallery page: the first load gives 10
        // labels, and selecting index 9 loads the remaining 2.
        for (int i = 1; i <= 6; i++) DanceServer.dances.add(dance(900 + i, "新队" + i));
        MainActivity main = launchMain();
        VedioListActivity list = open(main, R.id.main_video, VedioListActivity.class);
        waitFor(() -> text(list, R.id.list_message_tv).equals("暂无数据"));
        assertEquals(View.GONE, list.findViewById(R.id.search_progress).getVisibility());
        AdapterView<?> gallery = list.findViewById(R.id.gallery_navigation);
        waitFor(() -> gallery.getCount() == 10);
        assertEquals("红霞舞蹈队", label(gallery, 0));
        assertEquals("新队4", label(gallery, 9));
        gallery.setSelection(9);
        waitFor(() -> gallery.getCount() == 12);
        assertEquals("新队6", label(gallery, 11));
        // Clicking a team calls showSearchResults with its label, so the new list is type 2 and
        // searchKeyword holds the team name.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        VedioListActivity team = follow(VedioListActivity.class);
        assertEquals(2, team.getIntent().getIntExtra("bundle_key", 0));
        assertEquals("红霞舞蹈队", VedioListActivity.searchKeyword);
        waitFor(() -> dances(team).size() > 0);
        assertEquals(List.of(101, 107, 113, 119), ids(dances(team)));
        // The all-dances list must still fill after a team search has changed searchKeyword.
        list(main, R.id.main_history);
    }

    @Test
    public void clickingADancePlaysItOnlineWithTheList() {
        VedioListActivity list = list(launchMain(), R.id.main_download);
        GridView grid = list.findViewById(R.id.content_grid);
        // playOnline gets position 2 and copies the shown list into AppConfig.playList, so index 2
        // there is the clicked dance.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("position", -1));
        assertEquals("online", play.getStringExtra("mode"));
        assertEquals(List.of(101, 102, 103, 104, 105, 106), ids(AppConfig.playList));
    }

    @Test
    public void adBannerFollowsTheChannelsSwitch() throws Exception {
        VedioListActivity list = list(launchMain(), R.id.main_search);
        ViewGroup ad = list.findViewById(R.id.adcontainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        GridView grid = list.findViewById(R.id.content_grid);
        // The grid must be more than twice the banner's height and have laid-out children, so the
        // banner cannot squeeze the list away.
        assertTrue(grid.getHeight() > 2 * ad.getHeight() && grid.getChildCount() > 0);
        Context app = RuntimeEnvironment.getApplication();
        // The channel comes from the manifest meta-data, and an "0" switch for it should hide the
        // banner on the next launch.
        String channel = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        DanceServer.adSwitches.add(new DanceServer.AdSwitch(channel, "0"));
        ad = list(launchMain(), R.id.main_search).findViewById(R.id.adcontainer);
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    /**
     * Waits for a non-empty grid, so it suits only lists the server fills.
     */
    private static VedioListActivity list(Activity from, int id) {
        VedioListActivity list = open(from, id, VedioListActivity.class);
        waitFor(() -> dances(list).size() > 0);
        return list;
    }

    /**
     * Reads the items through adapter.getItem; a grid with no adapter yet yields an empty list.
     */
    private static List<Dance> dances(Activity list) {
        Adapter adapter = ((GridView) list.findViewById(R.id.content_grid)).getAdapter();
        List<Dance> dances = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) dances.add((Dance) adapter.getItem(i));
        return dances;
    }

    private static List<Integer> ids(List<Dance> dances) {
        List<Integer> ids = new ArrayList<>();
        for (Dance d : dances) ids.add(d.getResid());
        return ids;
    }

    /**
     * Accepts an Activity (searched from its content view) or any View, such as a detached adapter
     * row.
     */
    private static String text(Object from, int id) {
        View root = from instanceof Activity ? ((Activity) from).findViewById(android.R.id.content) : (View) from;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gallery rows are plain TextViews, so the label is the row's own text.
     */
    private static String label(AdapterView<?> gallery, int i) {
        return ((TextView) gallery.getAdapter().getView(i, null, gallery)).getText().toString();
    }

    /**
     * Uses the name as resname, music and team, so the dance shows that title and also appears as
     * a team in the gallery.
     */
    private static DanceServer.Dance dance(int id, String name) {
        DanceServer.Dance d = new DanceServer.Dance();
        d.resid = id;
        d.resname = d.music = d.team = name;
        d.posterpicpath = "";
        return d;
    }
}
