/*
 * Shows a centered update prompt that the user can't dismiss by touch or back key, and hands the
 * user's choice to a Call listener. The create factory builds the dialog. When no layout id is
 * given, it inflates a landscape or portrait layout by resource name, then wires both buttons to
 * onClick. The versioned show method fills in the texts and displays the dialog only when the
 * server version is newer. Confirm closes the dialog and passes the stored download URL and md5 to
 * Call.onConfirm. Cancel either closes it or, for a forced update, ends the process.
 */
package com.miretix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.briteto.roamtool.R;
import util.ScreenUtil;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {
    private final TextView tvUpdateContent;
    private final TextView tvVersion;
    private final TextView tvCancel;
    private final int cancelId;
    private final int confirmId;
    private boolean isForce;
    private String downloadUrl;
    private String md5;
    private AppUpdateProgressDialog appUpdateProgressDialog;
    private Call call;

    /**
     * A layoutId of 0 picks the layout by name from the current orientation. The inflated layout
     * must contain views named tv_update_content, tv_version, tv_cancel and tv_confirm, because
     * their ids are resolved by name and the views are used without null checks.
     */
    private AppUpdateDialog(@NonNull Context context, int layoutId, int styleId, Call call) {
        super(context);
        this.call = call;
        if (layoutId == 0) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutId =
                    context.getResources().getIdentifier("dialog_app_update_miretix_land", "layout", context.getPackageName());
            } else {
                layoutId =
                    context.getResources().getIdentifier("dialog_app_update_miretix_port", "layout", context.getPackageName());
            }
        }

        View view = View.inflate(context, layoutId, null);
        // init must run before the lookups below, because it installs the view as the dialog
        // content and sizes the window.
        init(view);
        int updateContentId =
            context.getResources().getIdentifier("tv_update_content", "id", context.getPackageName());
        int versionId = context.getResources().getIdentifier("tv_version", "id", context.getPackageName());
        // The two button ids are kept in fields so onClick can tell which button was pressed.
        cancelId = context.getResources().getIdentifier("tv_cancel", "id", context.getPackageName());
        confirmId = context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName());
        tvUpdateContent = view.findViewById(updateContentId);
        tvVersion = view.findViewById(versionId);
        tvCancel = view.findViewById(cancelId);
        tvCancel.setOnClickListener(this);
        view.findViewById(confirmId).setOnClickListener(this);
    }

    public TextView getTvUpdateContent() {
        return tvUpdateContent;
    }

    @Override
    public void show() {
        // Guarded by isShowing, so a repeated call while the dialog is visible does nothing.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void cancel() {
        if (isShowing()) {
            super.cancel();
        }
    }

    /**
     *
     * @param appVersion 本地版本
     * @param serverVersion 服务器版本
     * @param versionName 版本名
     * @param updateContent 更新内容
     * @param downloadUrl 下载地址
     * @param md5 md5
     */
    public void show(boolean isForce,int appVersion, int serverVersion, String versionName, String updateContent, String downloadUrl,
        String md5) {
        // md5 is stored even when nothing is shown. Everything else, and the dialog itself, is
        // applied only when appVersion is below serverVersion: 12 against 13 shows the dialog,
        // while 13 against 13 leaves it hidden.
        this.md5 = md5;
        if (appVersion < serverVersion) {
            show();
            this.isForce = isForce;
            this.downloadUrl = downloadUrl;
            // For a forced update the cancel button is labelled as exiting the app, matching
            // onClick, which ends the process instead of closing the dialog.
            tvCancel.setText(isForce?"退出APP":"稍后更新");
            tvVersion.setText("版本v" + versionName);
            tvUpdateContent.setText(updateContent);
            tvUpdateContent.setTag(R.id.tag_first, null);
        }
    }

    public static AppUpdateDialog create(@NonNull Context context, int layoutId, int styleId, Call call) {
        return new AppUpdateDialog(context, layoutId, styleId, call);
    }

    private void init(View view) {
        setContentView(view);
        // With outside touches and the back key both disabled, the dialog closes only through its
        // two buttons or from code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window spans the full screen width minus the margin that ScreenUtil.dip2px returns
        // for 30.
        layoutParams.width = dm.widthPixels - ScreenUtil.dip2px(getContext(), 30);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == cancelId) {
            if (isForce){
                // System.exit ends the whole process, so declining a forced update leaves the app
                // instead of skipping the update.
                System.exit(0);
            } else {
                cancel();
            }
        } else if (id == confirmId) {
            // The dialog is closed before the callback runs, so whatever the listener opens is not
            // covered by this prompt.
            cancel();
            call.onConfirm(downloadUrl,md5);
        }
    }

    /**
     * Receiver for the confirm choice; it is given the URL and md5 that the versioned show stored.
     */
    public interface Call {
        /**
         * 确定回调
         *
         * @param downloadUrl 下载地址
         * @param md5 md5
         */
        void onConfirm(String downloadUrl, String md5);

        /**
         * 取消回调
         */
        void onCancel();
    }
}
