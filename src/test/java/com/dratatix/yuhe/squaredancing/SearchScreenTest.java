/*
 * Tests the search screen. openSearch() opens SearchActivity from the main screen and waits for
 * the first page of 20 dances. press() clicks on-screen keys in order, shown() reads resnames from
 * the list items, and waitShown() polls until a given result list is shown and loading has
 * stopped. The tests cover narrowing and widening by keyword, loading the next page on a down key
 * at the end, the search button, and playing a result.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.activity.PlayerActivity;
import com.dratatix.yuhe.squaredancing.activity.SearchActivity;
import com.dratatix.yuhe.squaredancing.activity.VedioListActivity;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search screen: on-screen keyboard, results, paging, search button and play. */
public class SearchScreenTest extends AppTestCase {

    private SearchActivity search;
    private ListView list;

    private void openSearch() {
        search = open(launchMain(), R.id.history_desc, SearchActivity.class);
        list = search.findViewById(R.id.lv_content);
        // With an empty keyword the first page holds 20 dances.
        waitFor(() -> list.getCount() == 20);
    }

    private void press(int... ids) {
        for (int id : ids) search.findViewById(id).performClick();
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Names come from the Dance items, not the row views, so rows that are not laid out still
        // count.
        for (int i = 0; i < list.getCount(); i++) names.add(((Dance) list.getItemAtPosition(i)).getResname());
        return names;
    }

    private void waitShown(String... names) {
        // The test also waits for the progress bar to go away, so a search still running cannot
        // replace the list after the check.
        waitFor(() -> shown().equals(List.of(names)) && search.findViewById(R.id.search_progress).getVisibility() == View.GONE);
    }

    @Test
    public void keyboardNarrowsAndWidensResults() {
        openSearch();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("最炫民族风", ((TextView) row.findViewById(R.id.txt_title_s)).getText().toString());
        assertEquals("红霞舞蹈队", ((TextView) row.findViewById(R.id.txt_team_s)).getText().toString());
        // Letter keys append uppercase letters to the keyword. Per the status hint, the keyword is
        // matched against the initials of dance names.
        press(R.id.bt_x, R.id.bt_p, R.id.bt_g);
        assertEquals("XPG", ((TextView) search.findViewById(R.id.tv_keyword)).getText().toString());
        waitShown("小苹果");
        assertEquals("按搜索键查看全部结果", ((TextView) search.findViewById(R.id.search_status)).getText().toString());
        // XPGQ matches nothing: the list is hidden and the no-match message is shown.
        press(R.id.bt_q);
        TextView message = search.findViewById(R.id.player_messgae_tv);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("没有找到匹配的舞曲", message.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        // Three backspaces leave just X, which widens the results back to six.
        press(R.id.bt_backspace, R.id.bt_backspace, R.id.bt_backspace);
        waitShown("最炫民族风", "小苹果", "火火的姑娘分解教学", "自由飞翔", "基础步伐教学", "广场舞新闻");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, message.getVisibility());
        // Clear empties the keyword and brings back the 20-row first page along with the hint
        // text.
        press(R.id.bt_clear);
        assertEquals("", ((TextView) search.findViewById(R.id.tv_keyword)).getText().toString());
        waitFor(() -> list.getCount() == 20);
        assertEquals("输入舞曲名称的首字母，如：ZXMZF", ((TextView) search.findViewById(R.id.search_status)).getText().toString());
        // Backspace on an empty keyword does not leave the screen.
        press(R.id.bt_backspace);
        assertFalse(search.isFinishing());
        press(R.id.bt_m);
        // With a keyword typed, back clears the search, shows a toast and restores the full list.
        // Only a second back finishes the activity.
        search.onBackPressed();
        assertEquals("已显示全部舞曲", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getCount() == 20);
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /**
     * Focuses the list, selects the row and sends a D-pad down key, the same way a remote control
     * would.
     */
    private void downOnRow(int row) {
        list.requestFocus();
        list.setSelection(row);
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
    }

    @Test
    public void downAtTheEndLoadsNextPage() {
        openSearch();
        View progress = search.findViewById(R.id.search_progress);
        // Row 18 is not the last row, so nothing loads. Row 19 is the last of 20, so the next page
        // loads, bringing the total to 24.
        downOnRow(18);
        assertEquals(View.GONE, progress.getVisibility());
        downOnRow(19);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> list.getCount() == 24 && progress.getVisibility() == View.GONE);
        assertEquals("最炫民族风", shown().get(0));
        assertEquals("青藏高原", shown().get(23));
        // On row 23, the new last row, the down key starts no further loading.
        downOnRow(23);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void searchButtonOpensResultList() {
        openSearch();
        // With an empty keyword the search button starts nothing.
        press(R.id.search_button);
        assertNull(nextStarted());
        press(R.id.bt_t, R.id.bt_m, R.id.search_button);
        Intent next = nextStarted();
        assertEquals(VedioListActivity.class.getName(), next.getComponent().getClassName());
        // bundle_key 2 is the search-results mode of the list, the same value the main menu sends.
        // The keyword travels in a static field, not in the intent.
        assertEquals(2, next.getIntExtra("bundle_key", 0));
        assertEquals("TM", VedioListActivity.searchKeyword);
    }

    @Test
    public void resultClickPlaysOnlineAndCloseLeaves() {
        openSearch();
        press(R.id.bt_x);
        waitShown("最炫民族风", "小苹果", "火火的姑娘分解教学", "自由飞翔", "基础步伐教学", "广场舞新闻");
        list.performItemClick(null, 1, 1);
        Intent next = nextStarted();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("online", next.getStringExtra("mode"));
        List<String> played = new ArrayList<>();
        // The player receives the static AppConfig.playList. It must match the results shown, so
        // position 1 points at the clicked dance.
        for (Dance d : AppConfig.playList) played.add(d.getResname());
        assertEquals(shown(), played);
        // The close area finishes the search screen.
        search.findViewById(R.id.search_clear_layout).performClick();
        assertTrue(search.isFinishing());
    }
}
