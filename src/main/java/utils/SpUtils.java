/*
 * Reads and writes key-value pairs in the default preferences file through static helpers, or in
 * any named file through a Store handle. Each static call builds a new Store, but
 * Context.getSharedPreferences returns the same cached object for a given name, so all handles on
 * one file share one in-memory map. Writes use apply, which updates that map at once and saves to
 * disk in the background, so a read right after a write sees the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value settings (login token, user key, game and room state ...), kept in one
 * SharedPreferences file so that a value written under one helper name is read under another.
 * Static calls use that file; {@link #getInstance(String)} / {@link #open(String)} give a handle
 * on a named file.
 */
public final class SpUtils {

    /**
     * The file used whenever no name is given, by the static helpers and by getInstance(null)
     * alike.
     */
    static final String DEFAULT_FILE = "sp_utils";

    private SpUtils() {
    }

    private static SharedPreferences prefs() {
        return getInstance().getSharedPreferences();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** The stored value of the default's type; a String default reads a String. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        // The default's runtime type picks the getter, so it must match the type the value was
        // written with. put("count", 3) followed by get("count", 0) reads 3. get("count", "0")
        // instead calls getString on an int, and SharedPreferences throws ClassCastException.
        SharedPreferences p = prefs();
        if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(p.getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(p.getInt(key, (Integer) defValue));
        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(p.getLong(key, (Long) defValue));
        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(p.getFloat(key, (Float) defValue));
        }
        // Anything not matched above, including a null default, is read as a String, with the
        // default's text as the fallback.
        return (T) p.getString(key, defValue == null ? null : defValue.toString());
    }

    /** Stores the value under its own type; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        // A null value removes the key, so a later get returns the caller's default.
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            // Other types, such as Double, are stored as their toString text, so they read back
            // only with a String default.
            e.putString(key, value.toString());
        }
        e.apply();
    }

    /** {@link #get} with the caller's context (the portal's form). */
    public static Object getSP(Context context, String key, Object defValue) {
        // The context is ignored; values always come from the default file.
        return get(key, defValue);
    }

    /** {@link #put} with the caller's context (the portal's form). */
    public static void setSP(Context context, String key, Object value) {
        put(key, value);
    }

    /** The stored string, or null when the key is absent. */
    public static String getPrefOrNull(String key) {
        // Returns null when the key is absent, which lets callers tell a missing key from a stored
        // empty string.
        return prefs().getString(key, null);
    }

    public static Store getInstance() {
        return getInstance(null);
    }

    /** A handle on the named file; a null name means the default file. */
    public static Store getInstance(String name) {
        // Nothing is cached here: each call builds a new handle, and the platform supplies its
        // shared object for that name.
        return new Store(name == null ? DEFAULT_FILE : name);
    }

    public static Store open(String name) {
        return getInstance(name);
    }

    /** One SharedPreferences file. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(String name) {
            // Always opens the file through the application from Utils, whatever context the
            // caller holds.
            preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public SharedPreferences getSharedPreferences() {
            return preferences;
        }

        public SharedPreferences sharedPreferences() {
            return preferences;
        }

        public String getString(String key, String defValue) {
            return preferences.getString(key, defValue);
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defValue) {
            return preferences.getBoolean(key, defValue);
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }

        public void remove(String key) {
            // Removes through apply, like the writes, so the key is gone from memory at once.
            preferences.edit().remove(key).apply();
        }
    }
}
