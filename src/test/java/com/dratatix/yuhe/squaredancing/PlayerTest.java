/*
 * Tests the player. openList() opens the all-dances grid, play() clicks a cell and builds the
 * PlayerActivity from the intent it starts, and assertPlays() checks the VideoView's URI and the
 * title shown. The tests cover the title falling back when music is empty, the history entry
 * written on stop, the download to external storage seen through GlobalState and DownloadDao, and
 * share links routed through the splash screen.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dratatix.yuhe.squaredancing.activity.*;
import com.dratatix.yuhe.squaredancing.db.DownloadDao;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDao;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.DanceServer;

/** The player: playing from the list, watch history, download, share links. */
public class PlayerTest extends AppTestCase {
    /**
     * The application context used to open the DAOs that the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GridView grid;

    /** Opens the all-dances list from the main screen and waits for its grid. */
    private void openList() {
        grid = open(launchMain(), R.id.main_history, VedioListActivity.class).findViewById(R.id.content_grid);
        // A non-null adapter is taken as the sign that the list has loaded.
        waitFor(() -> grid.getAdapter() != null);
    }

    /** Clicks the dance at pos in the grid and opens the player it starts. */
    private ActivityController<PlayerActivity> play(int pos) {
        // The position is also passed as the row id.
        grid.performItemClick(null, pos, pos);
        Intent[] next = new Intent[1];
        // nextStarted() is polled until the click's intent shows up. The one-element array lets
        // the lambda hand that intent out.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(PlayerActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, next[0]).setup();
    }

    private static void assertPlays(PlayerActivity p, String url, String title) {
        // The shadow records the URI that the player set on the VideoView.
        assertEquals(url, shadowOf((VideoView) p.findViewById(R.id.player)).getVideoURIString());
        assertEquals(title, ((TextView) p.findViewById(R.id.ctrl_title)).getText().toString());
    }

    @Test
    public void clickedDancePlaysWithItsTitle() {
        openList();
        DanceServer.Dance d = DanceServer.dances.get(1);
        assertPlays(play(1).get(), d.weburl, d.music);
        d = DanceServer.dances.get(10);
        assertEquals("", d.music);
        // Dance 10 has empty music, so the title falls back to its resname.
        assertPlays(play(10).get(), d.weburl, d.resname);
    }

    @Test
    public void leavingThePlayerKeepsThePositionInHistory() {
        openList();
        // Two rounds on the same dance: history keeps a single entry, and curtime becomes the
        // latest position (12345 first, then 23456).
        for (int at : new int[] {12345, 23456}) {
            ActivityController<PlayerActivity> c = play(1);
            ((VideoView) c.get().findViewById(R.id.player)).seekTo(at);
            c.pause().stop();
            List<Dance> all = new SearchHistoryDao(app).getAll();
            assertEquals(1, all.size());
            // 102 is the resid of list cell 1.
            assertEquals(102, all.get(0).getResid());
            assertEquals(at, all.get(0).getCurtime());
        }
    }

    @Test
    public void downloadSavesTheVideo() throws Exception {
        openList();
        PlayerActivity p = play(1).get();
        String music = DanceServer.dances.get(1).music;
        File file = new File(Environment.getExternalStorageDirectory(), "SquareDancing/" + music);
        // While the download runs, the file carries a .down suffix. It loses the suffix once the
        // download is done.
        File temp = new File(file.getPath() + ".down");
        // The latch is handed to DanceServer. While it is still closed, the download is seen in
        // progress (above 0 and below 100). countDown in finally releases it even if an assertion
        // fails.
        DanceServer.videoGate = new CountDownLatch(1);
        try {
            p.findViewById(R.id.ctrl_download).performClick();
            waitFor(() -> GlobalState.dances.get(0).nowProgress > 0);
            // Reading under the names lock keeps the names list and the dances progress consistent
            // with the download thread.
            synchronized (GlobalState.names) {
                assertEquals(List.of(temp.getPath()), GlobalState.names);
                assertEquals(102, GlobalState.dances.get(0).getResid());
                assertTrue(GlobalState.dances.get(0).nowProgress < 100);
            }
            assertTrue(temp.exists());
            // A second click during the download must not add a second entry.
            p.findViewById(R.id.ctrl_download).performClick();
            assertEquals(1, GlobalState.names.size());
        } finally {
            DanceServer.videoGate.countDown();
        }
        waitFor(() -> GlobalState.names.isEmpty());
        // The finished file must be as long as the server's dance2.mp4. The temp file, the pending
        // list and the progress entries are all cleared, and DownloadDao holds the dance.
        assertEquals((long) DanceServer.videos.get("dance2.mp4"), file.length());
        assertFalse(temp.exists());
        assertTrue(GlobalState.dances.isEmpty());
        List<Dance> saved = new DownloadDao(app).loadAll();
        assertEquals(1, saved.size());
        assertEquals(102, saved.get(0).getResid());
        // A click after the dance is saved starts no new download.
        p.findViewById(R.id.ctrl_download).performClick();
        assertTrue(GlobalState.names.isEmpty());
    }

    @Test
    public void danceWithoutMusicNameDownloadsUnderItsShownTitle() {
        openList();
        DanceServer.Dance d = DanceServer.dances.get(10);
        play(10).get().findViewById(R.id.ctrl_download).performClick();
        waitFor(() -> GlobalState.names.isEmpty());
        // With no music name, the file is named by resname, the same title the player shows.
        File file = new File(Environment.getExternalStorageDirectory(), "SquareDancing/" + d.resname);
        // The expected size is that of the server video named by the last path segment of weburl.
        assertEquals((long) DanceServer.videos.get(new File(d.weburl).getName()), file.length());
        assertEquals(111, new DownloadDao(app).loadAll().get(0).getResid());
    }

    private static ShareActivity share(String link) {
        return Robolectric.buildActivity(ShareActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void shareLinkPlaysThroughSplash() throws Exception {
        // The first link has no squaredanceid. The second has %Ez, which is not a valid percent
        // escape. Both must finish the share screen without starting anything.
        for (String bad : new String[] {"squaredance://play?id=x", "squaredance://play?squaredanceid=u&name=%Eznameend1timeend"}) {
            assertTrue(share(bad).isFinishing());
            assertNull(nextStarted());
        }
        String url = "http://squaredance.example/media/dance2.mp4";
        // The link carries the video URL in squaredanceid, then in name the URL-encoded title,
        // then nameend, a number and timeend.
        ShareActivity s = share("squaredance://play?squaredanceid=" + url + "&name="
                + URLEncoder.encode("小苹果", "UTF-8") + "nameend215timeend");
        assertTrue(s.isFinishing());
        // A valid link goes through SplashActivity to the player, which opens online at position 0
        // with the link's URL and title.
        follow(SplashActivity.class);
        PlayerActivity p = follow(PlayerActivity.class);
        assertEquals(0, p.getIntent().getIntExtra("position", -1));
        assertEquals("online", p.getIntent().getStringExtra("mode"));
        assertPlays(p, url, "小苹果");
        launchMain();
    }
}
