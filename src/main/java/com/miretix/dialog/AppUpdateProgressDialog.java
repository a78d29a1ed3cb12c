/*
 * Shows a centered progress dialog with a 0 to 100 bar while UpdateUtil downloads an APK; touch
 * and the back key can't dismiss it. The versioned show method first displays the dialog, then
 * registers a progress listener with UpdateUtil, and only then starts the download. Progress text
 * reaches the views on the UI thread through the text view's post. Success or failure closes the
 * dialog, and failure also shows a toast asking the user to retry.
 */
package com.miretix.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ScreenUtil;
import utils.ToastUtils;
import com.briteto.gamestore.Tools.update.UpdateUtil;

import java.io.File;

public class AppUpdateProgressDialog extends AlertDialog {
    private final TextView tvLoadAppProgress;
    private final ProgressBar pbLoadApp;

    private AppUpdateProgressDialog(@NonNull Context context, int layoutId) {
        super(context);
        // A layoutId of 0 picks the landscape or portrait layout by name. That layout must contain
        // pb_load_app and tv_load_app_progress, which are used without null checks.
        if (layoutId == 0) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutId = context.getResources()
                    .getIdentifier("dialog_app_update_progress_miretix_land", "layout", context.getPackageName());
            } else {
                layoutId = context.getResources()
                    .getIdentifier("dialog_app_update_progress_miretix_port", "layout", context.getPackageName());
            }
        }
        View view = View.inflate(context, layoutId, null);
        init(view);
        int pbIdLoadApp = context.getResources().getIdentifier("pb_load_app", "id", context.getPackageName());
        int tvIdLoadAppProgress = context.getResources().getIdentifier("tv_load_app_progress", "id", context.getPackageName());

        pbLoadApp = view.findViewById(pbIdLoadApp);
        tvLoadAppProgress = view.findViewById(tvIdLoadAppProgress);
        // A maximum of 100 lets the parsed percentage feed the bar directly.
        pbLoadApp.setMax(100);
    }

    @Override
    public void show() {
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

    public void show(final String downloadUrl, String md5) {
        show();
        // The listener is registered before downloadApk starts, so no progress report or result
        // from that download arrives before it is in place.
        UpdateUtil.setOnUpdateProgress(new UpdateUtil.OnUpdateProgress() {
            @Override
            public void onSuccess(File filepath) {
                if (isShowing()) {
                    cancel();
                }
            }

            @Override
            public void onLoading(final String progress) {
                // Posting to the view moves the update onto the UI thread, since the callback may
                // come from the download's worker thread.
                tvLoadAppProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        tvLoadAppProgress.setText(progress);
                        // progress must hold a whole number followed by '%'. For "45%" the text
                        // before the percent sign is parsed to 45 and set on the bar.
                        pbLoadApp.setProgress(Integer.parseInt(progress.substring(0, progress.indexOf("%"))));
                    }
                });
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // Failure closes the dialog; starting over requires calling show again with the
                // URL and md5.
                cancel();
                ToastUtils.show(getContext(), "下载失败,请重新下载");
            }
        });
        UpdateUtil.downloadApk(getContext(), downloadUrl, md5);
    }

    public static AppUpdateProgressDialog create(@NonNull Context context, int layoutId) {
        return new AppUpdateProgressDialog(context, layoutId);
    }

    private void init(View view) {
        // Calling show() then cancel() makes the dialog run its creation step first. That way the
        // AlertDialog's own content setup happens before setContentView installs the custom view,
        // instead of replacing it afterwards.
        show();
        cancel();
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so it stays up until success, error
        // or a call to cancel.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus the margin that ScreenUtil.dip2px gives for 30, the same
        // as the update prompt.
        layoutParams.width = dm.widthPixels - ScreenUtil.dip2px(getContext(), 30);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
}
