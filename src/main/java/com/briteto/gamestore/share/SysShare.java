/*
 * Shares the app's own APK, a file, an image or text by sending ACTION_SEND straight to a fixed
 * activity in a chosen target app. Each public method takes one of the int type codes and first
 * calls isInstallApp, which shows a toast and stops the share when the target package is missing.
 * It then builds the explicit intent with getIntentComponent and either attaches a FileProvider
 * URI through startShare or adds plain text. Type codes map to packages in checkApkExist and to
 * package-and-class pairs in getIntentComponent. A new target therefore needs a case in all three
 * switches.
 */
package com.briteto.gamestore.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import utils.ToastUtils;

import java.io.File;

/**
 * @summary 微信，qq ,微博分享帮助类
 */
public class SysShare {

    /**
     * Package names used by checkApkExist. The CLS_ constants below are activity classes inside
     * these packages.
     */
    public static final String PKG_WECHAT = "com.tencent.mm";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    private static final String PKG_QZONE = "com.qzone";
    private static final String PKG_SINA = "com.sina.weibo";

    private static final String CLS_WX__FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String CLS_WX_COMMUNIRY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private static final String CLS_QQ_FRIEND = "com.tencent.mobileqq.activity.JumpActivity";
    private static final String CLS_QZONE = "com.qzonex.module.operation.ui.QZonePublishMoodActivity";

    private static final String CLS_SINA = "com.sina.weibo.composerinde.ComposerDispatchActivity";
    private static final String CLS_SINA_FRIEND = "com.sina.weibo.WeiyouShareDispatcher";

    /**
     * Type codes accepted by every public method. Each selects a package in checkApkExist and an
     * activity in getIntentComponent.
     */
    public static final int qqFriend = 1;
    public static final int qzone = 2;
    public static final int wxFriend = 3;
    public static final int wxCommunity = 4;
    public static final int sina = 5;
    public static final int sinaFriend = 6;

    public static void shareApp(Activity context, int type) {
        if (!isInstallApp(context,type))
            return;
        // The installed APK path comes from sourceDir and is shared with a wildcard MIME type.
        String appFilePath = context.getApplicationInfo().sourceDir;
        File file = new File(appFilePath);
        startShare(context, getIntentComponent(type), file, "*/*");
    }

    public static void shareFile(Activity context, int type, File shareFile) {
        if (!isInstallApp(context,type))
            return;
        // A missing file only prints to standard output, and the user sees no message.
        if (shareFile == null || !shareFile.exists()) {
            System.out.println("分享文件不存在");
        }
        else {
            startShare(context, getIntentComponent(type), shareFile, "*/*");
        }
    }

    public static void shareImage(Activity context, int type, File shareFile) {
        if (!isInstallApp(context,type))
            return;

        if (shareFile == null || !shareFile.exists()) {
            System.out.println("分享文件不存在");
        }
        else {
            startShare(context, getIntentComponent(type), shareFile, "image/*");
        }

    }

    public static void shareText(Activity context, int type, String text) {
        if (!isInstallApp(context,type))
            return;
        // Null or empty text is rejected before any intent is built.
        if (text == null || text.length() <= 0) {
            System.out.println("text不能为null");
        }
        else {
            // Unlike startShare, no FLAG_ACTIVITY_NEW_TASK is set here, so the send starts from
            // the caller's Activity without that flag.
            Intent intent = getIntentComponent(type);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            context.startActivity(intent);
        }

    }

    private static void startShare(Activity context, Intent intent, File file, String type) {
        // The authority must match a provider declared for this app, and the file must lie in one
        // of its configured paths, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.setType(type);
        // setFlags clears any earlier flags. The read grant is then added so the target app can
        // open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * An unknown type leaves the component null, which gives an implicit ACTION_SEND intent. For
     * example, type 7 passes isInstallApp and reaches here with no component.
     */
    private static Intent getIntentComponent(int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName componentName = null;
        switch (type) {
            case qqFriend:
                componentName = new ComponentName(PKG_QQ, CLS_QQ_FRIEND);
                break;
            case qzone:
                componentName = new ComponentName(PKG_QZONE, CLS_QZONE);
                break;
            case wxFriend:
                componentName = new ComponentName(PKG_WECHAT, CLS_WX__FRIEND);
                break;
            case wxCommunity:
                componentName = new ComponentName(PKG_WECHAT, CLS_WX_COMMUNIRY);
                break;
            case sina:
                componentName = new ComponentName(PKG_SINA, CLS_SINA);
                break;
            case sinaFriend:
                componentName = new ComponentName(PKG_SINA, CLS_SINA_FRIEND);
                break;
        }
        intent.setComponent(componentName);
        return intent;
    }

    /**
     * Types outside 1 to 6 match no case and return true, so they are not blocked here.
     */
    private static boolean isInstallApp(Context context, int type) {
        switch (type) {
            case qqFriend:
                if (!SysShare.checkApkExist(context, type)) {
                    ToastUtils.show(context, "您未安装QQ");
                    return false;
                }
                break;
            case qzone:
                if (!SysShare.checkApkExist(context, type)) {
                    ToastUtils.show(context, "您未安装QQ空间");
                    return false;
                }
                break;
            case wxFriend:
            case wxCommunity:
                if (!SysShare.checkApkExist(context, type)) {
                    ToastUtils.show(context, "您未安装微信");
                    return false;
                }
                break;
            case sina:
            case sinaFriend:
                if (!SysShare.checkApkExist(context, type)) {
                    ToastUtils.show(context, "您未安装新浪");
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param context
     * @param appCode
     * @return
     */
    public static boolean checkApkExist(Context context, int appCode) {
        // An unknown code matches no case, and the emptiness check below returns false for it.
        String appName = "";
        switch (appCode) {
            case qqFriend:
                appName = PKG_QQ;
                break;
            case qzone:
                appName = PKG_QZONE;
                break;
            case wxFriend:
            case wxCommunity:
                appName = PKG_WECHAT;
                break;
            case sina:
            case sinaFriend:
                appName = PKG_SINA;
                break;
        }
        if (TextUtils.isEmpty(appName))
            return false;
        try {
            PackageManager pm = context.getPackageManager();
            // Presence is decided by whether the lookup throws NameNotFoundException.
            // GET_UNINSTALLED_PACKAGES also counts packages that were uninstalled with their data
            // kept.
            pm.getApplicationInfo(appName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
