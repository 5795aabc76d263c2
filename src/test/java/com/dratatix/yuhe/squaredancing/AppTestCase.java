package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dornenor.getdata.DataInfo;
import com.dratatix.yuhe.squaredancing.activity.MainActivity;
import com.dratatix.yuhe.squaredancing.activity.SplashActivity;
import com.dratatix.yuhe.squaredancing.activity.VedioListActivity;
import com.dratatix.yuhe.squaredancing.ad.AdPathLoader;
import com.dratatix.yuhe.squaredancing.config.AppConfig;
import com.dratatix.yuhe.squaredancing.db.DownloadDbHelper;
import com.dratatix.yuhe.squaredancing.db.SearchHistoryDbHelper;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowEnvironment;

import server.DanceServer;

/**
 * The host's part for every test: the server stand-in running, an SD card mounted, a fresh process
 * (static state of the last test cleared), and the app started from its launcher.
 */
@RunWith(AppTestCase.HostRunner.class)
public abstract class AppTestCase {

    /** Loads the server stand-in outside the sandboxes, so that every test class shares one. */
    public static class HostRunner extends RobolectricTestRunner {
        public HostRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("server.").build();
        }
    }

    @Before
    public void startHost() throws Exception {
        DanceServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConfig.fromShare = false;
        AppConfig.skipSplash = false;
        AppConfig.encodedKeyword = "";
        AppConfig.playList = null;
        AppConfig.localFiles = null;
        VedioListActivity.searchKeyword = null;
        GlobalState.names.clear();
        GlobalState.dances.clear();
        DownloadDbHelper.instance = null;
        setStatic(SearchHistoryDbHelper.class, "instance", null);
        setStatic(DataInfo.class, "dataInfo", null);
        setStatic(AdPathLoader.class, "paths", null);
    }

    @After
    public void resetServer() {
        DanceServer.reset();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and waits (10 s at most) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen and opens it with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** Opens the launcher activity and follows the splash's route to the main screen. */
    protected static MainActivity launchMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(MainActivity.class);
    }

    /** Clicks the view with the id on the screen and opens the screen that the click starts. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        View view = from.findViewById(id);
        assertNotNull(view);
        view.performClick();
        return follow(screen);
    }
}
