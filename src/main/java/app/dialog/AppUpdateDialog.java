/*
 * A centred update prompt that shows the new version name and release notes. It then switches into
 * a download-progress view driven by updateProgress and showPreparingDownload. When
 * getIs_force_upgrade() is 1, the exit and primary buttons read as an exit-app action and call
 * onExit; otherwise they read as update-later and call onLater. Back and outside touches are
 * disabled, so only the buttons close it. Its second "later" path goes through LaterListener,
 * which is set separately with setListener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.weight.ProgressBarView;

public class AppUpdateDialog {

    /**
     * Supplied to the constructor and captured by the button handlers. onClose has no dismiss
     * attached, so the dialog stays up after it.
     */
    public interface UpdateListener {
        void onLater();
        void onExit();
        void onClose();
    }

    /**
     * Separate from UpdateListener.onLater and only used by secondaryButton. It may be null, in
     * which case that button does nothing.
     */
    public interface LaterListener {
        void onLater();
    }

    public CustomDialog dialog;
    public LaterListener listener;

    /**
     * The views below are kept as fields because updateProgress and showPreparingDownload change
     * them after construction.
     */
    public ProgressBarView progressBar;
    public TextView statusText, primaryButton, secondaryButton;
    public LinearLayout promptLayout, progressLayout, installLayout;

    public AppUpdateDialog(Context context, AppUpdateResponse appUpdateResponse, UpdateListener updateListener) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_app_update,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tvVersion =dialog.findViewById(R.id.tv_ver);
        TextView tvMessage = dialog.findViewById(R.id.countdown_text);
        installLayout = dialog.findViewById(R.id.install_layout);
        primaryButton = dialog.findViewById(R.id.primary_button);
        secondaryButton = dialog.findViewById(R.id.secondary_button);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        // The view with id tv_update is wired to onClose, not to an update action.
        TextView btnClose = dialog.findViewById(R.id.tv_update);
        progressBar = dialog.findViewById(R.id.progress_bar);
        promptLayout = dialog.findViewById(R.id.prompt_layout);
        progressLayout = dialog.findViewById(R.id.progress_layout);
        statusText = dialog.findViewById(R.id.status_text);

        tvVersion.setText("V:"+appUpdateResponse.getData().getVersion_name());

        String message = appUpdateResponse.getData().getContent();
        tvMessage.setText(message+"");

        // 根据升级类型调整UI
        if (appUpdateResponse.getData().getIs_force_upgrade() == 1) {
            btnExit.setText("退出APP");
        } else {
            btnExit.setText("稍后更新");
        }

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forced path: dismiss first, then onExit. Optional path: onLater first, then
                // dismiss. onPrimaryClick keeps the same order.
                if (appUpdateResponse.getData().getIs_force_upgrade() == 1) {
                    dialog.dismiss();
                    updateListener.onExit();
                } else {
                    updateListener.onLater();
                    dialog.dismiss();
                }
            }
        });
        // Reads the listener field at click time, so setListener may be called after construction.
        secondaryButton.setOnClickListener(this::onLaterClick);

        if (appUpdateResponse.getData().getIs_force_upgrade() == 1) {
            primaryButton.setText("退出APP");
        } else {
            primaryButton.setText("稍后更新");
        }
        // primaryButton gets the same label rule and the same handling as btnExit.
        primaryButton.setOnClickListener(e->onPrimaryClick(appUpdateResponse,updateListener, e));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateListener.onClose();
            }
        });

        // With both flags off, back and outside taps are ignored. Only the wired buttons, or a
        // caller-driven dismiss, can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (! dialog.isShowing()) {
            dialog.show();
        }
    }

    private void onLaterClick(View v) {
        if (listener != null) {
            listener.onLater();
        }
    }

    private void onPrimaryClick(AppUpdateResponse appUpdateInfo,UpdateListener updateListener, View v) {
        if (appUpdateInfo.getData().getIs_force_upgrade() == 1) {
            dialog.dismiss();
            updateListener.onExit();
        } else {
            updateListener.onLater();
            dialog.dismiss();
        }
    }

    /**
     * Returns false when the dialog is null or hidden, and true only when it is showing.
     */
    public Boolean isDialogShowing() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    public void setListener(LaterListener listener) {
        this.listener = listener;
    }

    /**
     * Each call hides the prompt and shows the progress area, so the first call also switches the
     * view. With progress 42 the status shows the downloading text followed by "42%". At 100 or
     * above, that text is replaced by a completed message and the install area appears.
     */
    public void updateProgress(int progress) {
        promptLayout.setVisibility( View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        statusText.setText("下载中,请稍等" + progress + "%");
        if(progress>=100){
            statusText.setText("下载已完成");
            installLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the progress area before any percentage is known. The bar itself is left
     * untouched.
     */
    public void showPreparingDownload() {
        statusText.setText("正在准备下载,请稍等");
        promptLayout.setVisibility( View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }
}
