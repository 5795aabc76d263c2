/*
 * Tests DownloadActivity over files written into SquareDancing on external storage and over
 * downloads started from PlayerActivity. downloads() writes the files and opens the screen from
 * the main menu. cells() renders every grid cell as "title", then its progress or "loading", and
 * clickCell() opens a cell's action dialog. DanceServer.videoGate holds a video download
 * mid-transfer so its progress cell can be seen; close() releases it and destroys the screen after
 * each test.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.activity.*;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.db.DownloadDao;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DanceServer;

/** The downloads screen: files in SquareDancing and running downloads, each file played or deleted. */
public class DownloadScreenTest extends AppTestCase {
    /**
     * Lives on external storage, which AppTestCase mounts before each test.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "SquareDancing");
    /**
     * Kept so close() and the next downloads() call can destroy the previous screen.
     */
    private ActivityController<DownloadActivity> screen;

    @After
    public void close() {
        // Counting the gate down unblocks any video download still waiting on it, so it cannot
        // outlive the test.
        if (DanceServer.videoGate != null) DanceServer.videoGate.countDown();
        if (screen != null) screen.destroy();
    }

    /** Writes the files (named by music) into SquareDancing and opens the screen from the main menu. */
    private DownloadActivity downloads(MainActivity main, String... names) throws Exception {
        dir.mkdirs();
        // Each file's bytes are its own name, and the file name is what the cell shows as its
        // title.
        for (String name : names) Files.write(new File(dir, name).toPath(), name.getBytes());
        main.findViewById(R.id.download_desc).performClick();
        Intent i = nextStarted();
        assertEquals(DownloadActivity.class.getName(), i.getComponent().getClassName());
        // Only one DownloadActivity stays alive, so the previous one is destroyed before the next
        // is built.
        if (screen != null) screen.destroy();
        screen = Robolectric.buildActivity(DownloadActivity.class, i).setup();
        return screen.get();
    }

    /** Each cell's title, then its progress when downloading, or "loading" for the loading image. */
    private static List<String> cells(DownloadActivity a) {
        GridView grid = a.findViewById(R.id.offline_grid);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            TextView progress = v.findViewById(R.id.txt_progress);
            Drawable poster = v.findViewById(R.id.img_poster_bg).getBackground();
            // Example: a running download shows "最炫民族风.down 50%", while a finished file whose
            // poster is still the loading drawable shows "小苹果 loading".
            cells.add(((TextView) v.findViewById(R.id.txt_title)).getText() + (progress.getVisibility() == View.VISIBLE ? " " + progress.getText()
                    : poster instanceof BitmapDrawable && ((BitmapDrawable) poster).getBitmap()
                    .sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.loading)) ? " loading" : ""));
        }
        return cells;
    }

    private static Dialog clickCell(DownloadActivity a, int position) {
        ((GridView) a.findViewById(R.id.offline_grid)).performItemClick(null, position, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsFilesByNameThenRunningDownloads() throws Exception {
        MainActivity main = launchMain();
        GridView list = open(main, R.id.main_history, VedioListActivity.class).findViewById(R.id.content_grid);
        waitFor(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        // The closed gate stops the download that the player's download button starts, so it stays
        // in progress.
        DanceServer.videoGate = new CountDownLatch(1);
        follow(PlayerActivity.class).findViewById(R.id.ctrl_download).performClick();
        DownloadActivity a = downloads(main, "荷塘月色", "小苹果");
        // Files come first in code-point order of their names, then the running download with its
        // .down name and progress.
        waitFor(() -> cells(a).equals(List.of("小苹果 loading", "荷塘月色 loading", "最炫民族风.down 50%")));
        DanceServer.videoGate.countDown();
        // Once released, the finished file drops .down and takes its place among the sorted files.
        waitFor(() -> cells(a).equals(List.of("小苹果 loading", "最炫民族风 loading", "荷塘月色 loading")));
    }

    @Test
    public void playStartsThePlayerOnTheFile() throws Exception {
        DownloadActivity a = downloads(launchMain(), "荷塘月色", "小苹果");
        waitFor(() -> cells(a).size() == 2);
        Dialog d = clickCell(a, 1);
        // The dialog shows a prompt label plus play and delete buttons.
        assertEquals("请选择操作 播放 删除", text(d, R.id.dialog_label) + " " + text(d, R.id.dialog_play) + " " + text(d, R.id.dialog_delete));
        d.findViewById(R.id.dialog_play).performClick();
        PlayerActivity player = follow(PlayerActivity.class);
        // Mode "down" and position 1 point the player at the clicked cell, whose title is shown.
        assertEquals("down 1 荷塘月色", player.getIntent().getStringExtra("mode") + " "
                + player.getIntent().getIntExtra("position", -1) + " " + text(player.getWindow().getDecorView(), R.id.ctrl_title));
        // localFiles holds full paths in cell order, and playList holds the matching dances at the
        // same indices.
        assertEquals(List.of(dir + "/小苹果", dir + "/荷塘月色"), AppConfig.localFiles);
        assertEquals(List.of("小苹果", "荷塘月色"), musicOf(AppConfig.playList));
        // The stored dance of a deleted file is not played any more.
        clickCell(a, 0).findViewById(R.id.dialog_delete).performClick();
        waitFor(() -> cells(a).size() == 1);
        clickCell(a, 0).findViewById(R.id.dialog_play).performClick();
        follow(PlayerActivity.class);
        // After 小苹果 is deleted, only the remaining file's dance is in the play list.
        assertEquals(List.of("荷塘月色"), musicOf(AppConfig.playList));
        // Reading the records leaves no cursor open.
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(t -> t.getMessage().contains("Cursor")
                && Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().equals(DownloadDao.class.getName()))).count());
    }

    private static List<String> musicOf(List<Dance> dances) {
        List<String> music = new ArrayList<>();
        for (Dance dance : dances) music.add(dance.getMusic());
        return music;
    }

    @Test
    public void deleteRemovesFileAndCell() throws Exception {
        DownloadActivity a = downloads(launchMain(), "荷塘月色", "小苹果");
        waitFor(() -> cells(a).equals(List.of("小苹果 loading", "荷塘月色 loading")));
        clickCell(a, 0).findViewById(R.id.dialog_delete).performClick();
        waitFor(() -> cells(a).equals(List.of("荷塘月色 loading")));
        // The file is gone from disk as well as from the grid.
        assertEquals(List.of("荷塘月色"), List.of(dir.list()));
    }

    @Test
    public void nothingDownloadedSaysSoAndCloses() throws Exception {
        MainActivity main = launchMain();
        // Both buttons are tried on a fresh, empty screen, and each must toast that nothing is
        // downloaded and finish.
        for (int button : new int[] {R.id.dialog_play, R.id.dialog_delete}) {
            DownloadActivity a = downloads(main);
            clickCell(a, 0).findViewById(button).performClick();
            assertEquals("没有已下载的视频", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    /**
     * Looks the id up in a Dialog or in a View, whichever is given.
     */
    private static String text(Object v, int id) {
        return ((TextView) (v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((View) v).findViewById(id))).getText().toString();
    }
}
