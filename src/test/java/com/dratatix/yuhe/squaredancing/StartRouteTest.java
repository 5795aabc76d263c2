/*
 * Tests the app's start: the launcher route to the main screen, which is also rendered to
 * target/main-screen.png, the offline and no-SD-card branches of SplashActivity, and the About
 * screen. Native graphics mode and a landscape 960x540 dp configuration give the views a real size
 * and real pixels to draw.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.activity.AboutActivity;
import com.dratatix.yuhe.squaredancing.activity.MainActivity;
import com.dratatix.yuhe.squaredancing.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: launcher to main screen (also the README's start command), and its branches. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartRouteTest extends AppTestCase {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        MainActivity main = launchMain();
        StringBuilder texts = new StringBuilder();
        // The visible texts are printed so the test output shows what the main screen displays.
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Main screen:" + texts);
        assertTrue(texts.toString().contains("所有舞曲"));
        // The test waits for all three posters before drawing, so the screenshot includes them.
        for (int id : new int[] {R.id.poster_download, R.id.poster_dance, R.id.poster_music}) {
            waitFor(() -> ((ImageView) main.findViewById(id)).getDrawable() != null);
        }
        View root = main.getWindow().getDecorView();
        // The bitmap matches the decor view, which has a size only because of the @Config
        // qualifiers.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The try-with-resources block closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown() skips views that are hidden or have a hidden ancestor. The walk is
        // depth-first, in child order.
        if (view instanceof TextView && view.isShown()) texts.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void offlineShowsToastThenTakesTheRoute() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash screen warns but still goes on to the main screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        follow(MainActivity.class);
    }

    @Test
    public void noSdCardOnlyWarns() throws Exception {
        // With external storage removed, the splash screen only warns and never moves on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("未检测到SD卡", ShadowToast.getTextOfLatestToast());
        // The 3-second sleep lets a delayed route come due before the test checks that nothing was
        // started.
        Thread.sleep(3000);
        waitFor(() -> true);
        assertNull(nextStarted());
    }

    @Test
    public void aboutShowsVersionAndTimes() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // The install time must start with a date in the form yyyy-MM-dd followed by a space.
        assertTrue(((TextView) about.findViewById(R.id.about_install_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        assertTrue(((TextView) about.findViewById(R.id.update_time)).getText().length() > 0);
    }
}
