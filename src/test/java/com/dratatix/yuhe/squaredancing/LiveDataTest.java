/*
 * Tests DataInfo, the live-data plugin the app starts at launch, against the DanceServer test
 * server. startedPlugin() launches the main screen and polls until type 1 resolves to LIVE_1, so
 * each test begins after the first fetch has finished. The tests then change the server's data,
 * point the base URL at a local HttpServer, or stop the server and drop the singleton to check
 * that answers come from the cache.
 */
package com.dratatix.yuhe.squaredancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dornenor.getdata.DataInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.DanceServer;

/** The bundled live-data plugin: started at the app's start, answering and caching the data URLs. */
public class LiveDataTest extends AppTestCase {

    /**
     * The URL the test server lists for type 1. Seeing it means the plugin has loaded the server's
     * data.
     */
    private static final String LIVE_1 = "http://data-server.example/live/1.m3u8";

    private static DataInfo startedPlugin() {
        launchMain();
        DataInfo info = DataInfo.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> LIVE_1.equals(info.getUrlByType(1)));
        return info;
    }

    @Test
    public void startHandsTheAppItsPlugin() {
        DataInfo info = startedPlugin();
        // The application hands out the same singleton that getInstance returns, not a second
        // instance.
        assertSame(info, ((SquareDcApplacation) RuntimeEnvironment.getApplication()).getPlugin());
    }

    @Test
    public void listedTypesGetTheirUrlOthersTheBaseUrl() {
        DataInfo info = startedPlugin();
        // Type 9 is not in the server's list, so it resolves to the base URL.
        assertEquals("http://data-server.example", info.getUrlByType(9));
        DanceServer.liveData.set(0, new DanceServer.LiveData("1", "http://data-server.example/live/new.m3u8"));
        // After the server's entry changes, the one-argument call still answers LIVE_1 from the
        // cache. The call with true returns the new URL.
        assertEquals(LIVE_1, info.getUrlByType(1));
        assertEquals("http://data-server.example/live/new.m3u8", info.getUrlByType(1, true));
    }

    @Test
    public void dataComesFromTheBaseUrlTheServerNames() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back with getAddress().getPort().
        HttpServer named = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any path under /getdata/ gets the same one-entry XML reply.
        named.createContext("/getdata/", ex -> {
            byte[] body = "<datainfo><data type=\"1\" url=\"http://localhost/named.m3u8\"/></datainfo>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        named.start();
        try {
            DanceServer.dataBaseUrl = "http://localhost:" + named.getAddress().getPort();
            launchMain();
            DataInfo info = DataInfo.getInstance(RuntimeEnvironment.getApplication());
            // The test polls getLastUpdate() instead of a URL, because the expected URL here
            // differs from LIVE_1.
            waitFor(() -> info.getLastUpdate() != null);
            assertEquals("http://localhost/named.m3u8", info.getUrlByType(1));
        } finally {
            // stop(0) closes at once and sits in finally, so a failed assertion still frees the
            // port.
            named.stop(0);
        }
    }

    @Test
    public void serverDownAnswersFromTheCache() throws Exception {
        startedPlugin();
        DanceServer.stop();
        try {
            // Clearing the static singleton makes getInstance build a new instance. With the
            // server down, that instance can only get LIVE_1 from stored data.
            setStatic(DataInfo.class, "dataInfo", null);
            assertEquals(LIVE_1, DataInfo.getInstance(RuntimeEnvironment.getApplication()).getUrlByType(1));
        } finally {
            // The server is restarted in finally so the tests that follow have it.
            DanceServer.start();
        }
    }
}
