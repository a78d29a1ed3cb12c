/*
 * Stores each Serializable in a file named by the key's hash code, inside one folder of the cache
 * directory. get builds a new cache object and creates the folder, put writes or deletes the file,
 * and the reads turn a missing or unreadable file into null. Failures are logged and never thrown.
 */
package com.belbevan.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache of serialized objects, one file per key under the app's cache folder "ACache".
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * A cache of its own under that name in the app's cache folder.
     */
    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    /**
     * Writes the value under the key, replacing what was there. A null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        // Keys with equal hash codes share a file; Aa and BB, for example, are both 2112, so
        // writing one replaces the other. A null key throws.
        File file = new File(mDir, String.valueOf(key.hashCode()));
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Write errors, such as a field that is not serializable, are only logged.
            LogUtil.e("ACache put " + key + ": " + e);
        }
    }

    /**
     * The text stored under the key, or null.
     */
    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Also null when the stored value is not a String.
        return value instanceof String ? (String) value : null;
    }

    /**
     * The value stored under the key, or null when there is none or it cannot be read.
     */
    public synchronized Object getAsObject(String key) {
        File file = new File(mDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("ACache get " + key + ": " + e);
            return null;
        }
    }
}
