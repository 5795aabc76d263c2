/*
 * Stores one Serializable object per key through Java object streams and reads it back. Every save
 * and read on any instance runs under one static lock, so a read through this class never overlaps
 * a write through it. Failures are logged and never thrown: a save that fails is dropped, and a
 * read that fails returns null.
 */
package com.dornenor.liveplugin.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serialized objects in files named by their key in the app's cache folder.
 */
public class CacheUtils
{

    private static final String TAG = "CacheUtils";

    /**
     * 所有实例共用一把锁，各线程可能各自创建实例
     */
    private static final Object LOCK = new Object();

    private final Context context;

    public CacheUtils(Context context)
    {
        this.context = context;
    }

    private File getFile(String key)
    {
        // The key is used as the file name inside the cache folder, and the folder is looked up
        // again on each call.
        return new File(context.getCacheDir(), key);
    }

    public void saveObject(Serializable obj, String key)
    {
        synchronized (LOCK)
        {
            ObjectOutputStream out = null;
            try
            {
                // Opening the stream truncates an existing file, so a save replaces the object
                // stored under that key.
                out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
                out.writeObject(obj);
                out.flush();
            }
            catch (Exception e)
            {
                // A write that fails midway can leave a partial stream in the file; a later read
                // then fails and returns null.
                Log.e(TAG, "save " + key + " failed: " + e);
            }
            finally
            {
                // Runs on success and on failure; out is still null when opening the file failed,
                // and close skips it.
                close(out);
            }
        }
    }

    /**
     * 缓存不存在或无法读取时返回null
     */
    public Object readObject(String key)
    {
        synchronized (LOCK)
        {
            File file = getFile(key);
            // A missing file returns null without a log line, unlike a file that exists but cannot
            // be read.
            if (!file.exists()) return null;
            ObjectInputStream in = null;
            try
            {
                in = new ObjectInputStream(new FileInputStream(file));
                // The finally block still closes the stream before this value is returned.
                return in.readObject();
            }
            catch (Exception e)
            {
                Log.e(TAG, "read " + key + " failed: " + e);
                return null;
            }
            finally
            {
                close(in);
            }
        }
    }

    /**
     * Takes null and swallows failures on close, so cleanup never hides the result or the log line
     * of the caller.
     */
    private static void close(java.io.Closeable closeable)
    {
        if (closeable == null) return;
        try
        {
            closeable.close();
        }
        catch (Exception e)
        {
            // ignore
        }
    }
}
