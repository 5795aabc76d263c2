// Stand-in for the outside image-loader jar: fetches posters over HTTP off the UI thread, keeps them
// in a memory cache and sets them into the ImageView on the UI thread.
package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.b.a.a_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader implements a_2 {

    /** Shared by every loader: decoded images by URL, at most 8 MB. */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    private final Handler uiHandler;

    public AsyncImageLoader(Context context) {
        this.uiHandler = new Handler(context.getMainLooper());
    }

    /**
     * Called on every bind. The view is tagged with its latest URL, so a recycled view whose URL
     * changed before the download finished does not get the older image.
     */
    @Override
    public void a(final ImageView imageView, final String url) {
        imageView.setTag(url);
        if (url == null || url.length() == 0) {
            imageView.setImageDrawable(null);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) return;
                CACHE.put(url, bitmap);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    /** Returns the decoded image, or null when it cannot be fetched or decoded. */
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w("AsyncImageLoader", "cannot load " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
