/*
 * Compares the installed versionCode with a given one and handles an APK cached in the external
 * cache directory. downloadApk hashes the cached file and either installs it through
 * installNormal, when its MD5 matches the expected value, or deletes it. The listener and the
 * notification helper are static fields shared by all callers. Every public method is static
 * synchronized, so these calls run one at a time on the class.
 */
package com.briteto.gamestore.Tools.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import com.miretix.util.FileUtil;
import com.miretix.util.NotificationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 更新管理类
 */
public class UpdateUtil {

    private static NotificationUtils notificationUtil;

    /**
     * There is one listener per process; each call to setOnUpdateProgress replaces the previous
     * one.
     */
    private static UpdateUtil.OnUpdateProgress onUpdateProgress;

    public static void setOnUpdateProgress(UpdateUtil.OnUpdateProgress onUpdateProgress) {
        UpdateUtil.onUpdateProgress = onUpdateProgress;
    }

    public static synchronized boolean isNeedUpdate(Context context, int versionCode) {
        try {
            // With an installed version of 12 and a given version of 13 the result is true; an
            // equal or lower given version gives false. A missing package is printed and also
            // gives false.
            int localVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).versionCode;
            if (localVersionCode < versionCode) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static synchronized void downloadApk(final Context context, String apkUrl, final String apkMd5) {
        final String appName = context.getResources().getString(context.getApplicationInfo().labelRes);

        // Each call replaces the shared notificationUtil with a new one built on the downnotice
        // layout.
        notificationUtil = new NotificationUtils(context, R.layout.downnotice);
        notificationUtil.setBuilder(false, false, "download");

        final String apkDir = String.format("%s/apk/", context.getExternalCacheDir());
        File dir = new File(apkDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The file is named after the app label, so every call for this app uses the same path.
        final String apkPath = String.format("%s%s.apk", apkDir, appName);
        File apkFile = null;

        try {
            apkFile = new File(apkPath);
            final String apkFileMd5 = getFileMD5(apkFile);
            // getFileMD5 returns null when no file exists. Otherwise its lowercase hash is
            // compared ignoring case; a match installs the file and returns, and a mismatch
            // deletes it.
            if (!AppHelper.isEmptyValue(apkFileMd5)) {
                if (apkFileMd5.equalsIgnoreCase(apkMd5)) {
                    installNormal(context, apkFile);
                    return;
                } else {
                    FileUtil.delFileOrFolder(apkPath);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void downloadApkBackGroud(final Context context, String apkUrl, final String apkMd5) {
    }

    public static synchronized void installNormal(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    private static String getFileMD5(File file) throws NoSuchAlgorithmException, IOException {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        digest = MessageDigest.getInstance("MD5");
        in = new FileInputStream(file);
        while ((len = in.read(buffer, 0, 1024)) != -1) {
            digest.update(buffer, 0, len);
        }
        in.close();
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // "%032x" left-pads to 32 lowercase hex digits, restoring the leading zeros that
        // BigInteger drops.
        return String.format("%032x", bigInt);
    }

    private static String getMd5(Context context, String apkMd5) {
        // Reads from the private "MD5" preferences, using the given hash as the key and "" as the
        // default.
        String md5 = context.getSharedPreferences("MD5", Context.MODE_PRIVATE).getString(apkMd5, "");
        LogUtil.d("UpdateUtil md5: " + md5);
        return md5;
    }

    private static void writeMd5(Context context, String apk_md5, String apkMd5) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("MD5", Context.MODE_PRIVATE).edit();
        // The first argument is the key and the second the value; commit writes synchronously.
        sharedPreferences.putString(apk_md5, apkMd5);
        sharedPreferences.commit();
    }

    public interface OnUpdateProgress {

        void onSuccess(File file);

        void onError(Throwable throwable, boolean isUpdate);

        void onLoading(String s);
    }
}
