/*
 * Tests the main screen: each menu tile and label must open the right screen with the right
 * extras, posters are downloaded once and then read from stored files, an offline start shows a
 * toast, and back asks before leaving. Each test launches its own MainActivity through
 * launchMain(). Started screens are read with nextStarted() and are not run.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.activity.*;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DanceServer;

public class MainScreenTest extends AppTestCase {

    @Test
    public void everyTileAndLabelOpensItsScreen() {
        MainActivity main = launchMain();
        // Each row holds {view id, expected label, target activity, expected bundle_key}. A 0
        // means no key is sent, since 0 is also the default passed to getIntExtra. Labels do not
        // follow the id names; for example, main_history is the all-dances list.
        Object[][] menu = {
                {R.id.main_history, "所有舞曲", VedioListActivity.class, 1},
                {R.id.main_video, "搜索结果", VedioListActivity.class, 2},
                {R.id.main_download, "热门舞曲", VedioListActivity.class, 3},
                {R.id.main_search, "新手教学", VedioListActivity.class, 4},
                {R.id.search_desc, "广场舞资讯", VedioListActivity.class, 6},
                {R.id.video_desc, "观看历史", HistoryActivity.class, 0},
                {R.id.history_desc, "搜索", SearchActivity.class, 0},
                {R.id.download_desc, "下载管理", DownloadActivity.class, 0}};
        for (Object[] m : menu) {
            View v = main.findViewById((Integer) m[0]);
            // Tiles are view groups whose label is child 1. Labels that are plain TextViews are
            // checked directly.
            TextView label = (TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(1));
            assertEquals(m[1], label.getText().toString());
            v.performClick();
            Intent started = nextStarted();
            assertEquals(((Class<?>) m[2]).getName(), started.getComponent().getClassName());
            assertEquals(m[3], started.getIntExtra("bundle_key", 0));
            // Only the search entry carries a searchurl extra. Every other entry must leave it
            // null.
            assertEquals(m[0].equals(R.id.history_desc) ? "http://service.example/getAll/index.php" : null,
                    started.getStringExtra("searchurl"));
        }
    }

    /**
     * The order matters: images[i] is compared with the poster view at POSTERS[i].
     */
    private static final int[] POSTERS = {R.id.poster_download, R.id.poster_dance, R.id.poster_music};

    /** Waits until the posters show the given server images (poster_download first). */
    private static void waitForPosters(MainActivity main, int... images) {
        waitFor(() -> {
            for (int i = 0; i < 3; i++) {
                ImageView view = main.findViewById(POSTERS[i]);
                // The expected picture is decoded from the server's media files and compared pixel
                // by pixel with sameAs.
                Bitmap want = BitmapFactory.decodeFile("stubs/server/media/poster" + images[i] + ".png");
                // A drawable that is missing, not a bitmap, or a different picture returns false,
                // so waitFor keeps polling.
                if (!(view.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(want))) return false;
            }
            return true;
        });
    }

    @Test
    public void postersDownloadOnceThenComeFromStoredFiles() {
        File dir = new File("data/data/com.ott.yuhe.squaredancing/poster");
        // The poster directory is emptied so the first launch has to download all three posters.
        if (dir.exists()) for (File f : dir.listFiles()) f.delete();
        waitForPosters(launchMain(), 2, 3, 4);
        // One stored file per poster.
        assertEquals(3, dir.list().length);
        // Every poster URL now fails, so the second launch can only show the pictures by reading
        // the stored files.
        for (DanceServer.Poster p : DanceServer.posters) p.picpath = "http://squaredance.example/media/gone.png";
        waitForPosters(launchMain(), 2, 3, 4);
        // Raising the version of poster entry 1 makes the app download it again, this time from
        // poster1.png. The change shows in poster_download, and the other two still come from
        // stored files.
        DanceServer.posters.get(1).ver = 2;
        DanceServer.posters.get(1).picpath = "http://squaredance.example/media/poster1.png";
        waitForPosters(launchMain(), 1, 3, 4);
    }

    @Test
    public void offlineMainScreenWarns() {
        // No active network, so the main screen warns on launch.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launchMain();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = launchMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出广场舞吗？", ((TextView) dialog.findViewById(R.id.txt_dialog)).getText().toString());
        // In the exit dialog usual_cancel is the exit button and btn_return is cancel.
        Button confirm = dialog.findViewById(R.id.usual_cancel), cancel = dialog.findViewById(R.id.btn_return);
        assertEquals("退出", confirm.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        for (Button b : new Button[] {confirm, cancel}) {
            // The focus listener is called directly: the text turns cyan on focus and white when
            // focus is lost.
            b.getOnFocusChangeListener().onFocusChange(b, true);
            assertEquals(Color.CYAN, b.getCurrentTextColor());
            b.getOnFocusChangeListener().onFocusChange(b, false);
            assertEquals(Color.WHITE, b.getCurrentTextColor());
        }
        // Cancel dismisses the dialog but must not finish the activity. A second back press must
        // show the dialog again.
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.usual_cancel).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }
}
