package com.miretix.mame;

import android.content.Context;

import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpCallback;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpParam;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import okhttp3.Call;

/**
 * The ROMs of emulator games: downloaded into the emulator's ROM folder under the game's key,
 * and kept while their MD5 matches.
 */
public class MameDownLoadUtil {
    private final File romDir;

    public interface Listener {
        /**
         * @param romPath the ROM file
         * @param date    when the ROM file was written (ms since 1970)
         */
        void onSuccess(String romPath, String date);

        void onProgress(long fileLength, long downLoadAllSize);

        void onFail();
    }

    public MameDownLoadUtil(Context context) {
        romDir = new File(context.getFilesDir(), "MAME4droid/roms");
    }

    /**
     * Downloads the game's ROM unless the folder holds it with that MD5; answers on the main
     * thread.
     */
    public void downloadRom(Context context, String url, String key, String md5, Listener listener) {
        romDir.mkdirs();
        File rom = new File(romDir, key + ".zip");
        if (rom.isFile() && md5Matches(rom, md5)) {
            listener.onSuccess(rom.getAbsolutePath(), String.valueOf(rom.lastModified()));
            return;
        }
        OkhttpRequest.ok().downloadFile(new OkhttpParam(url), rom.getAbsolutePath(), new OkhttpCallback.DownloadResult() {
            @Override
            public void onProgress(long total, long current) {
                listener.onProgress(total, current);
            }

            @Override
            public void onSuccess(File f, String path) {
                if (md5Matches(f, md5)) {
                    listener.onSuccess(path, String.valueOf(f.lastModified()));
                } else {
                    f.delete();
                    listener.onFail();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                listener.onFail();
            }
        });
    }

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
