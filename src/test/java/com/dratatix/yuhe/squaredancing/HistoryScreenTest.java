/*
 * Tests the watch-history screen end to end. seeded() plays two dances from the all-dances list,
 * seeks each player to a set position and stops it, then opens HistoryActivity. rows() reads each
 * grid row's title and watched-time text through the adapter, and stored() reads resource ids
 * straight from SearchHistoryDao, so each test checks both the screen and the database. The main
 * field is set by seeded(), so history() only works after seeded() has run. The default time zone
 * is swapped before each test and put back after it.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dratatix.yuhe.squaredancing.activity.*;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDao;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DanceServer;

/** Watch history: filled by playing dances, listed newest first, entries played or deleted. */
public class HistoryScreenTest extends AppTestCase {
    /**
     * Expected row text: the title, a space, then the watched position. LOVE comes from list cell
     * 8 seeked to 125 s, and FIRE from cell 6 seeked to 42 s.
     */
    private static final String LOVE = "爱情买卖 观看至02:05", FIRE = "火火的姑娘分解教学 观看至00:42";
    /**
     * Captured when the instance is built, before chinaTime() changes it, so restoreZone() can put
     * back the JVM's real default for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity main;

    /** Times watched are printed as a time of day: pinned to the app's market, China. */
    @Before
    public void chinaTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        // Without this, the pinned zone would leak into other test classes that run in the same
        // JVM.
        TimeZone.setDefault(zone);
    }

    /** Plays list cells 8 (2:05 watched) then 6 (music blanked, 0:42), then opens the history. */
    private HistoryActivity seeded() {
        // Done before launchMain() so the list the app fetches already has the empty music field
        // for cell 6. FIRE expects the title the row shows in that case.
        DanceServer.dances.get(6).music = "";
        main = launchMain();
        GridView grid = open(main, R.id.main_history, VedioListActivity.class).findViewById(R.id.content_grid);
        // The grid must hold more than 8 cells before position 8 can be clicked.
        waitFor(() -> grid.getCount() > 8);
        // Each pair is {grid position, seconds to seek}. For example, {8, 125} becomes
        // seekTo(125000), which the history shows as 02:05. Cell 6 is played last, so it is the
        // newest entry.
        for (int[] p : new int[][] {{8, 125}, {6, 42}}) {
            grid.performItemClick(null, p[0], 0);
            // The click only starts an intent. nextStarted() takes that intent and setup() drives
            // the player up to resumed.
            var player = Robolectric.buildActivity(PlayerActivity.class, nextStarted()).setup();
            ((VideoView) player.get().findViewById(R.id.player)).seekTo(p[1] * 1000);
            // Pausing and stopping the player is what writes the position into history, as
            // PlayerTest also checks.
            player.pause().stop();
        }
        return history();
    }

    private HistoryActivity history() {
        // The progress bar turning GONE marks the end of the history load; reading the grid
        // earlier could see an empty list.
        HistoryActivity h = open(main, R.id.video_desc, HistoryActivity.class);
        waitFor(() -> h.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return h;
    }

    private static List<String> rows(HistoryActivity h) {
        GridView grid = h.findViewById(R.id.offline_grid);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, so rows
            // that are not laid out on screen are read too.
            View v = grid.getAdapter().getView(i, null, grid);
            rows.add(text(v, R.id.txt_title_d) + " " + text(v, R.id.txt_duration));
        }
        return rows;
    }

    private static String text(Object v, int id) {
        // Dialog is not a View, so both kinds are accepted here. Any other object throws
        // ClassCastException.
        View view = v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((View) v).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static List<Integer> stored() {
        List<Integer> ids = new ArrayList<>();
        // Ids are returned in the order getAll() returns them, which can differ from the
        // newest-first order on screen.
        for (Dance d : new SearchHistoryDao(RuntimeEnvironment.getApplication()).getAll()) ids.add(d.getResid());
        return ids;
    }

    @Test
    public void listsPlayedDancesNewestFirstWithTimeWatched() {
        // FIRE is first because cell 6 was played after cell 8.
        assertEquals(List.of(FIRE, LOVE), rows(seeded()));
    }

    @Test
    public void rowDialogPlaysOrDeletesTheEntry() {
        HistoryActivity h = seeded();
        GridView grid = h.findViewById(R.id.offline_grid);
        // Row 1 is LOVE, the older entry.
        grid.performItemClick(null, 1, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("播放还是删除这条观看记录？ 播放 删除",
                text(d, R.id.txt_dialog) + " " + text(d, R.id.usual_cancel) + " " + text(d, R.id.btn_return));
        // In this dialog usual_cancel is the play button. Clicking it both dismisses the dialog
        // and starts the player.
        d.findViewById(R.id.usual_cancel).performClick();
        assertFalse(d.isShowing());
        PlayerActivity player = follow(PlayerActivity.class);
        Intent i = player.getIntent();
        // The player starts in online mode at position 1, the row's index, and shows LOVE's title.
        assertEquals("online 1 爱情买卖", i.getStringExtra("mode") + " " + i.getIntExtra("position", -1)
                + " " + text(player.getWindow().getDecorView(), R.id.ctrl_title));

        grid.performItemClick(null, 1, 1);
        // btn_return is the delete button in the row dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_return).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(FIRE), rows(h));
        // Only 107 is left in storage, which shows the deleted row's entry was removed from the
        // database and not just the grid.
        assertEquals(List.of(107), stored());
        // Reopening the screen proves the deletion is still there after a reload.
        assertEquals(List.of(FIRE), rows(history()));
    }

    @Test
    public void clearAllAsksThenWipesEverything() {
        HistoryActivity h = seeded();
        h.findViewById(R.id.txt_delete).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定清空全部观看历史吗？ 清空 取消",
                text(d, R.id.txt_dialog) + " " + text(d, R.id.usual_cancel) + " " + text(d, R.id.btn_return));
        // The clear-all dialog swaps the roles of the buttons: here btn_return cancels, so both
        // entries stay in storage and on screen.
        d.findViewById(R.id.btn_return).performClick();
        assertFalse(d.isShowing());
        assertEquals(List.of(107, 109), stored());
        assertEquals(2, rows(h).size());

        h.findViewById(R.id.txt_delete).performClick();
        // usual_cancel confirms the clear-all, which empties the grid, the DAO and a fresh reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.usual_cancel).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows(h));
        assertEquals(List.of(), stored());
        assertEquals(List.of(), rows(history()));
    }
}
