package com.briteto.roamtool.utils;

import android.content.Context;

import com.briteto.gamestore.Tools.h5game.DownloadZipListener;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpCallback;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpParam;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;

/**
 * H5 game packages: the zip of a game is downloaded into the app's cache (kept while its MD5
 * matches), then unpacked next to the other games.
 */
public class ZipUtils {

    /**
     * Downloads the zip unless the cache holds it with that MD5; the listener gets the progress in
     * percent, then the file and the game's folder name (the zip's name without ".zip"), on the
     * main thread. A download whose MD5 differs is an error.
     */
    public static void downloadZip(Context context, String url, String md5, DownloadZipListener listener) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        final String folder = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
        File dir = new File(context.getCacheDir(), "h5game");
        dir.mkdirs();
        File target = new File(dir, folder + ".zip");
        if (target.isFile() && md5Matches(target, md5)) {
            listener.onLoading(100);
            listener.onSuccess(target, folder);
            return;
        }
        OkhttpRequest.ok().downloadFile(new OkhttpParam(url), target.getAbsolutePath(), new OkhttpCallback.DownloadResult() {
            int percent = -1;

            @Override
            public void onProgress(long total, long current) {
                int now = total > 0 ? (int) (current * 100 / total) : 0;
                if (now != percent) {
                    percent = now;
                    listener.onLoading(now);
                }
            }

            @Override
            public void onSuccess(File file, String path) {
                if (md5Matches(file, md5)) {
                    listener.onSuccess(file, folder);
                } else {
                    file.delete();
                    listener.onError(new IOException("md5 mismatch: " + url));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Unpacks the zip into the folder; entries may not leave it.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        File out = new File(outPathString).getCanonicalFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFileString))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(out, entry.getName()).getCanonicalFile();
                if (!file.toPath().startsWith(out.toPath())) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) != -1; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * True when the file's MD5 is the given one (no MD5 given: any file).
     */
    private static boolean md5Matches(File file, String md5) {
        if (md5 == null || md5.isEmpty()) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
