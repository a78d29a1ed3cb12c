/*
 * Shows an update prompt built from an AppUpdateResponse, and the same instance can later switch
 * to a download-progress view. The constructor fills in the version and notes, labels the
 * secondary button from the force-upgrade flag and shows the dialog. The update button only calls
 * updateapp and leaves the dialog open. updateView and updateProgress then hide the prompt area
 * and reveal the progress area.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.weight.ProgressBarView;

/**
 *应用更新
 */

public class AppUpdateDialog {
    private CustomDialog dialog;
    /**
     * These views are kept as fields so the progress methods can reach them after construction.
     */
    ProgressBarView progress_bar;
    private LinearLayout ll_update_view;
    private LinearLayout ll_progress;
    private TextView tv_download_pro;

    public AppUpdateDialog(Context mContext, AppUpdateResponse data, Call call) {
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_update_app, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tv_ver = dialog.findViewById(R.id.tv_ver);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_update = dialog.findViewById(R.id.tv_update);
         progress_bar = dialog.findViewById(R.id.progress_bar);
         ll_update_view = dialog.findViewById(R.id.ll_update_view);
         ll_progress = dialog.findViewById(R.id.ll_progress);
         tv_download_pro = dialog.findViewById(R.id.tv_download_pro);
        tv_ver.setText("V:" + data.getData().getVersion_name());
        tv_content.setText("" + data.getData().getContent());
        // A force flag of 1 turns the secondary button into an exit action. Any other value makes
        // it a postpone action.
        tv_cancel.setText(data.getData().getIs_force_upgrade()==1?"退出APP":"稍后更新");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forced path dismisses before exitapp. The optional path calls noUpdate first
                // and then dismisses.
                if(data.getData().getIs_force_upgrade()==1){
                    dialog.dismiss();
                    call.exitapp();
                }else{
                    call.noUpdate();
                    dialog.dismiss();

                }


            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays visible so download progress can be shown in it.
                call.updateapp();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing())dialog.show();

    }

    /**
     * Shows a waiting message before the first progress value arrives.
     */
    public void updateView(){
        tv_download_pro.setText("正在准备下载,请稍等");
        ll_update_view.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);

    }
    /**
     * progres is displayed as a percentage, for example 42 gives 下载中,请稍等42%. The visibility switch
     * is repeated here so this method works even if updateView was never called.
     */
    public void updateProgress(int progres){
        ll_update_view.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
        progress_bar.setProgress(progres);
        tv_download_pro.setText("下载中,请稍等"+progres+"%");

    }

    /**
     * Returns false when the dialog is null or not showing.
     */
    public Boolean isShow(){
        if(dialog!=null&& dialog.isShowing()){
            return true;
        }else {
            return false;
        }
    }


    public interface Call {
        void updateapp();
        void exitapp();
        void noUpdate();
    }
}
