/*
 * Shows the app's name and version and lets the user check for, download and install an update.
 * onCreate binds views, fills the header and sends one update request on open. The update row
 * calls checkUpdate, which asks the server again. When the status is 200 and the version
 * comparison returns 1, it builds an AppUpdateDialog whose listener drives the rest. downloadApk
 * saves the package in the external cache apk folder with FileDownloader, feeds progress to the
 * dialog while it shows, and on completion passes the file to installApk, which opens the system
 * installer. The agreement and privacy links open WebviewBaseActivity with types "1" and "2".
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ApiCallback;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AppUpdateResponse;

import app.common.AppHelper;

import app.dialog.AppUpdateDialog;

import java.io.File;

import statusbar.StatusBarUtils;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import utils.ToastUtils;

public class VersionUpdateActivity extends BaseActivity  {

    public Unbinder unbinder;
    /**
     * Set only by checkUpdate when a newer version is reported; the download callbacks touch it
     * only while it is non-null and showing, so a download runs the same without it.
     */
    public AppUpdateDialog updateDialog;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.tv_name_version)
    public TextView tv_name_version;
    @BindView(R.id.tv_bottom)
    public TextView tv_bottom;
    @BindView(R.id.tv_yhxy)
    public TextView tv_yhxy;
    @BindView(R.id.tv_yszc)
    public TextView tv_yszc;


    @Override
    public int getLayoutId() {
        return R.layout.activity_version_update;
    }



    @Override
    public void initView() {

    }

    /**
     * 初始化头部
     */
    public final void initHeader() {
        tv_title.setText("版本更新");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        // The app name and version name are joined directly, with no space between them.
        tv_name_version.setText(getString(R.string.app_name) + AppHelper.getAppVersionName(this));
    }


    public final void initData() {

    }

    /**
     * 预先加载更新数据
     */
    public final void preloadUpdateInfo() {
        // Sends an empty form request to the same appUpdate endpoint as checkUpdate; work runs on
        // the io scheduler and callbacks arrive on the main thread.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).appUpdate(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppUpdateResponse>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.show(BaseApplication.getContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(AppUpdateResponse appUpdateResponse) {
                        appUpdateResponse.getStatus();
                    }
                });
    }

    @OnClick({R.id.tv_yhxy, R.id.tv_yszc, R.id.iv_back, R.id.ll_update})
    public void onViewClicked(View view) {
        // ll_update has no field in this class but reaches this switch through its click binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_yhxy:
                WebviewBaseActivity.startWithType(this, "1");
                break;
            case R.id.tv_yszc:
                WebviewBaseActivity.startWithType(this, "2");
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
        }
    }

    /**
     * 检查更新
     */
    public final void checkUpdate() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).appUpdate(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppUpdateResponse>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.show(BaseApplication.getContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(AppUpdateResponse appUpdateResponse) {
                        int status = appUpdateResponse.getStatus();
                        // Any status other than 200 ends here with no toast and no dialog.
                        if (status == 200) {
                            // Both version codes are turned into strings for
                            // AppHelper.compareVersion; only a result of 1 is treated as a newer
                            // server version, and any other result shows the up-to-date toast.
                            int compareResult = AppHelper.compareVersion(String.valueOf(appUpdateResponse.getData().getVersion_code()), String.valueOf(AppHelper.getAppVersionCode(VersionUpdateActivity.this)));
                            if (compareResult == 1) {
                                //有新版本
                                ToastUtils.show(VersionUpdateActivity.this, "新版本");
                                // onClose starts the download from version_url, onLater does
                                // nothing, and onExit ends the app process.
                                updateDialog = new AppUpdateDialog(VersionUpdateActivity.this, appUpdateResponse, new AppUpdateDialog.UpdateListener() {
                                    @Override
                                    public void onLater() {
                                    }

                                    @Override
                                    public void onClose() {
                                        downloadApk(appUpdateResponse.getData().getVersion_url()); //更新地址
                                    }

                                    @Override
                                    public void onExit() {
                                        System.exit(0);
                                        Process.killProcess(Process.myPid());
                                    }
                                });
                            } else {
                                ToastUtils.show(VersionUpdateActivity.this, "已经是最新版本");
                            }
                        }
                    }
                });
    }


    public static void start(Context from) {
        Intent intent = new Intent(from, VersionUpdateActivity.class);
        from.startActivity(intent);
    }


    /**
     * 下载安装包 fileDownload
     */
    public final void downloadApk(final String apkURL) {
        // If the dialog is showing, it switches to its preparing state before the download begins.
        if (updateDialog != null && updateDialog.isDialogShowing()) updateDialog.showPreparingDownload();
        //文件名
        String appName = getResources().getString(getApplicationInfo().labelRes);
        //创建下载目录
        String path = String.format("%s/apk/", getExternalCacheDir());
        File storeDir = new File(path);
        if (!storeDir.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked.
            storeDir.mkdirs();
        }
        // The name uses the installed version code, not the new one: a label App with code 11
        // gives ".../apk/App11.apk".
        String saveFileName = String.format("%s%s.apk", path, appName + AppHelper.getAppVersionCode(this));
        Log.d("测试", "path=" + saveFileName);
        // The task saves to saveFileName, and only the completed, error and progress callbacks
        // act.
        FileDownloader.getImpl().create(apkURL).setPath(saveFileName).setListener(new FileDownloadListener() {

            @Override
            public void blockComplete(BaseDownloadTask baseDownloadTask) {
            }

            @Override
            public void completed(BaseDownloadTask baseDownloadTask) {
                Log.d("测试", "下载完成" + baseDownloadTask.getTargetFilePath());
                // At completion the bar is set to 100 and the dialog's listener is replaced so its
                // button installs the same file again; the install below starts either way.
                if (updateDialog != null && updateDialog.isDialogShowing()) {
                    updateDialog.updateProgress(100);
                    updateDialog.setListener(() -> installDownloadedFile(baseDownloadTask));
                }
                installApk(new File(baseDownloadTask.getTargetFilePath()));
            }

            @Override
            public void connected(BaseDownloadTask baseDownloadTask, String s, boolean b, int i, int i1) {
            }

            @Override
            public void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                Log.d("测试", "下载错误" + throwable.getMessage());
                ToastUtils.show(VersionUpdateActivity.this, "下载失败，请重试");
                // After an error, the dialog's listener becomes a retry that calls downloadApk
                // again with the same url.
                if (updateDialog != null && updateDialog.isDialogShowing()) {
                    updateDialog.setListener(() -> downloadApk(apkURL));
                }
            }

            @Override
            public void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {
            }

            @Override
            public void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {
            }

            @Override
            public void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                if (updateDialog != null && updateDialog.isDialogShowing()) {
                    Log.d("测试", "下载中" + soFarBytes + ",一共=" + totalBytes + "----" + ((soFarBytes * 1f) / totalBytes) * 100);
                    // The percentage is computed as a float and then truncated: 512 of 2048 bytes
                    // gives 25.
                    updateDialog.updateProgress((int) (((soFarBytes * 1f) / totalBytes) * 100));
                }
            }

            @Override
            public void retry(BaseDownloadTask baseDownloadTask, Throwable throwable, int i, int i1) {
            }

            @Override
            public void warn(BaseDownloadTask baseDownloadTask) {

            }
        }).start();

    }

    /**
     * Rebuilds the File from the task's target path so the dialog can start the install again.
     */
    private void installDownloadedFile(BaseDownloadTask task) {
        File apkFile = new File(task.getTargetFilePath());
        installApk(apkFile);
    }

    /**
     * 安装apk
     */
    public synchronized void installApk(File apkFile) {
        // FLAG_ACTIVITY_NEW_TASK lets the installer start in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initHeader, which writes tv_title and tv_name_version.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        initHeader();
        preloadUpdateInfo();
        initData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references taken by ButterKnife.bind in onCreate.
        unbinder.unbind();
    }
}
