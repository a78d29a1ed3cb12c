/*
 * Builds path strings under the app's cache folder and wraps the File calls that create and delete
 * them. The getters only join strings and do not touch the disk, so makeDirs must run before
 * anything is written under a returned path.
 */
package app.cache;

import android.content.Context;

import java.io.File;

/** Paths in the app's cache folder, as the downloaders use them (ending in a separator). */
public final class CachePathHelper {

    private CachePathHelper() {
    }

    /** The cache folder, or a folder in it, e.g. ".../cache/" or ".../cache/games/". */
    public static String getCachePath(Context context, String subDir) {
        String path = context.getCacheDir().getAbsolutePath() + File.separator;
        if (subDir != null && !subDir.isEmpty()) {
            path += subDir + File.separator;
        }
        return path;
    }

    public static String getCacheDir(Context context, String subDir) {
        return getCachePath(context, subDir);
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // True when the folder already exists or was just created, missing parents included; false
        // when a file sits at that path or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A path that is already absent counts as deleted, so this returns true.
        return !file.exists() || file.delete();
    }
}
