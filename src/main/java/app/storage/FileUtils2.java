/*
 * Static helpers for whole-file text reading, writing and deletion that log failures through
 * LogUtil2 and report them by return value instead of throwing. readLines and readString differ in
 * what they return: readLines drops line breaks and can return null, while readString keeps the
 * raw bytes and returns an empty string on failure.
 */
package app.storage;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

import lib.android.paypal.com.magnessdk.c_2;
import app.log.LogUtil2;

public final class FileUtils2 {

    /**
     * Lines are joined without separators, so "a\nb" becomes "ab", and an empty file yields null.
     * On IOException the text -403 is appended after any lines already read, so a failed read
     * returns a non-null string ending in -403.
     */
    @Nullable
    public static String readLines(File file) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        String rawData = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            builder.append(-403);
            LogUtil2.logException(FileUtils2.class, 3, e);
        } finally {
            c_2.d(FileUtils2.class, reader);
        }
        if (!builder.toString().isEmpty()) {
            rawData = builder.toString();
        }
        return rawData;
    }

    public static String readString(File file) {
        RandomAccessFile stream = null;
        String rawData = "";

        try {
            stream = new RandomAccessFile(file, "r");
            // The whole file is loaded into one array sized from length(); on any exception the
            // result stays the empty string.
            byte[] data = new byte[(int) stream.length()];
            stream.readFully(data);
            rawData = new String(data, "UTF-8");

        } catch (Exception e) {
            LogUtil2.logException(FileUtils2.class, 3, e);
        } finally {
            c_2.d(FileUtils2.class, stream);
        }

        return rawData;
    }

    /**
     * Replaces any existing content and returns false only when opening or writing throws.
     */
    public static boolean writeString(File file, String data) {
        FileOutputStream stream = null;

        try {
            stream = new FileOutputStream(file);
            stream.write(data.getBytes("UTF-8"));
        } catch (Exception e) {
            LogUtil2.logException(FileUtils2.class, 3, e);
            return false;
        } finally {
            c_2.d(FileUtils2.class, stream);
        }

        return true;
    }

    /**
     * Deletes the file if it exists
     * @param file the file to delete
     * @return boolean is Deleted
     */
    public static boolean deleteFile(File file) {
        try {
            if (file.exists()) {
                LogUtil2.logMessage(FileUtils2.class, 0, "deleting CachedConfigDataFromDisk");
                return file.delete();
            }
        } catch (Exception e) {
            LogUtil2.logException(FileUtils2.class, 3, e);
        }
        return false;
    }
}
