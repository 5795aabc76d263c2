// Stand-in for the com.lib.loader HTTP file downloader (an outside jar): fetches a URL into a file
// and reports the saved path (or null on failure) to a callback on the main thread.
package com.lib.loader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {

    /** Told the saved file's path, or null when the download failed. */
    public interface Callback {
        void onResult(String path);
    }

    /**
     * Downloads url to path (a plain file path; parent folders are created). overwrite=false keeps
     * an existing file and reports it at once. async=true downloads on a background thread and
     * answers on the main thread; async=false does both on the calling thread.
     */
    public void download(final String url, final String path, final boolean overwrite, boolean async,
            final Callback callback) {
        if (!async) {
            callback.onResult(fetch(url, path, overwrite));
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = fetch(url, path, overwrite);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }, "HttpDownloader").start();
    }

    private static String fetch(String url, String path, boolean overwrite) {
        File file = new File(path);
        if (!overwrite && file.exists()) {
            return path;
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Written to a temporary file first, so a failed download never leaves a partial image.
        File temp = new File(file.getAbsolutePath() + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (file.exists() && !file.delete()) {
                return null;
            }
            return temp.renameTo(file) ? path : null;
        } catch (IOException e) {
            return null;
        } finally {
            temp.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
