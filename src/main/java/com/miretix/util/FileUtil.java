package com.miretix.util;

import android.content.Context;

import java.io.File;

/**
 * App file folders.
 */
public class FileUtil {

    /**
     * The folder of that name under the app's files folder, made if needed, with a trailing
     * separator; an empty name gives the files folder itself.
     */
    public static String getFilesPath(Context context, String name) {
        File dir = name == null || name.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void delFileOrFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
