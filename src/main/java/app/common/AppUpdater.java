/*
 * Asks the server whether a newer app version exists, shows an update dialog, downloads the APK
 * into the external cache with FileDownloader and opens the system installer. Control runs
 * checkUpdate, then showUpdateDialog, then the dialog's onClose into startDownload and
 * downloadApk, and finally the download's completed callback into installApk. The updateDialog
 * field is the shared state. checkUpdate creates a dialog only while the field is null, and
 * onLater clears it so a later check can show one again. The download callbacks update progress
 * only while the dialog is showing.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.common.base.BaseApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AppUpdateResponse;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.dialog.AppUpdateDialog;
import rx.android.schedulers.AndroidSchedulers;
import callback.ApiCallback;
import rx.schedulers.Schedulers;
import utils.ToastUtils;

import java.io.File;

public class AppUpdater {

    /**
     * Null until showUpdateDialog creates a dialog; onLater sets it back to null.
     */
    public AppUpdateDialog updateDialog = null;

    public synchronized void installApk(File apkFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void downloadApk(String downloadUrl, Context context) {
        if (this.updateDialog != null && this.updateDialog.isDialogShowing()) {
            this.updateDialog.showPreparingDownload();
        }
        // The file name joins the app label and the installed version code; for example, label
        // "Store" with version code 12 gives <external cache>/apk/Store12.apk.
        String appName = context.getResources().getString(context.getApplicationInfo().labelRes);
        String destDir = String.format("%s/apk/", context.getExternalCacheDir());
        File destDirFile = new File(destDir);
        // The directory must exist before FileDownloader writes the file into it.
        if (!destDirFile.exists())
            destDirFile.mkdirs();
        String path = String.format("%s%s.apk", destDir, appName + AppHelper.getAppVersionCode(context));
        FileDownloader.getImpl().create(downloadUrl).setPath(path).setListener(new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if(AppUpdater.this.updateDialog != null&&AppUpdater.this.updateDialog.isDialogShowing()){
                    // The float division keeps the fraction; for example, 2,500,000 of 10,000,000
                    // bytes gives 0.25 × 100 = 25.
                    AppUpdater.this.updateDialog.updateProgress((int) ((((float) soFarBytes/totalBytes)*100.0f)));
                }
            }

            @Override
            public void blockComplete(BaseDownloadTask task) {

            }

            @Override
            public void completed(BaseDownloadTask task) {
                if (AppUpdater.this.updateDialog != null&&AppUpdater.this.updateDialog.isDialogShowing()) {
                    AppUpdater.this.updateDialog.updateProgress(100);
                    // The dialog's button is rebound to reinstall the finished file instead of
                    // starting a new download, in case the user leaves the installer.
                    AppUpdater.this.updateDialog.setListener(() -> installDownloadedApk(task, context));
                }
                // The installer is launched even if the dialog was already closed.
                installApk(new File(task.getTargetFilePath()), context);

            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                ToastUtils.show(context, "下载失败，请重试");
                if (AppUpdater.this.updateDialog != null && AppUpdater.this.updateDialog.isDialogShowing()) {
                    // After a failure the dialog's button restarts the same URL through a new
                    // downloadApk call.
                    AppUpdater.this.updateDialog.setListener(() -> downloadApk(downloadUrl, context));
                }
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            private void installDownloadedApk(BaseDownloadTask task, Context context) {
                installApk(new File(task.getTargetFilePath()), context);
            }
        }).start();

    }

    public void checkUpdate(Activity activity) {
        // The request runs on the io scheduler, and its results come back on the main thread
        // because onSuccess shows toasts and the dialog.
        RequestParams request = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .appUpdate(request.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppUpdateResponse>(BaseApplication.getAppContext(),false) {
                    @Override
                    public void onError(String s) {
                        ToastUtils.show(BaseApplication.getAppContext(),s);
                    }

                    @Override
                    public void onSuccess(AppUpdateResponse response) {
                        if (response.getStatus() == 200) {
                            // An update is offered only when compareVersion returns 1 for the
                            // server version code against the installed one, with both passed as
                            // strings.
                            if (AppHelper.compareVersion(String.valueOf(response.getData().getVersion_code()),String.valueOf(AppHelper.getAppVersionCode(activity))) == 1) {
                                // A missing storage permission does not stop the dialog. The user
                                // gets a toast, and permission is requested with code 1001 only
                                // when a rationale should be shown.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                                    ToastUtils.show(activity,"请打开存储权限");
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                                    }
                                }
                                // The null check keeps a repeated checkUpdate from stacking a
                                // second dialog over an existing one.
                                if (AppUpdater.this.updateDialog == null) {
                                    AppUpdater.this.showUpdateDialog(activity, response);
                                }
                            }
                        }
                    }
                });
    }

    public void showUpdateDialog(Context context,AppUpdateResponse response) {
        updateDialog = new AppUpdateDialog(context, response, new AppUpdateDialog.UpdateListener() {
            @Override
            public void onExit() {
                // onExit ends the whole process, with killProcess as a second path after
                // System.exit.
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onClose() {
                // Without write permission the user is sent to the app's settings page and no
                // download starts, so they must press the button again after granting it.
                if(!AppUpdater.hasStoragePermission(context)){
                    ToastUtils.show(context,"请打开存储权限");
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                    return;
                }
                AppUpdater.startDownload(AppUpdater.this,response.getData().getVersion_url(), context);
            }

            @Override
            public void onLater() {
                // Clearing the field lets the next checkUpdate build a new dialog.
                AppUpdater.setUpdateDialog(AppUpdater.this, null);
            }
        });
    }

    /**
     * These static helpers let the anonymous listener reach the instance's download and dialog
     * field.
     */
    public static void startDownload(AppUpdater appUpdater, String version_url, Context context) {
        appUpdater.downloadApk(version_url,context);
    }

    public static AppUpdateDialog getUpdateDialog(AppUpdater appUpdater) {
        return appUpdater.updateDialog;
    }

    public static AppUpdateDialog setUpdateDialog(AppUpdater appUpdater, AppUpdateDialog updateDialog) {
        appUpdater.updateDialog = updateDialog;
        return updateDialog;
    }

}
