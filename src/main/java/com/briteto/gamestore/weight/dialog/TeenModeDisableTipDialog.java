/*
 * Shows a dialog saying that teen mode blocks the app. Type "1" is for the 22:00 to 8:00 night
 * block and type "2" for the daily time limit. The dialog offers two actions: quit the whole app,
 * or open TeenModeActivity to turn teen mode off. newInstance stores the arguments, onCreate
 * copies the type into mode, and onCreateView then fills the texts through bindViews. It cannot be
 * cancelled, and from the second resume on it closes itself once the stored is_open_teen_mode flag
 * reads false.
 */
package com.briteto.gamestore.weight.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.SpUtils;

import com.briteto.gamestore.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.ui.activity.TeenModeActivity;

public class TeenModeDisableTipDialog extends DialogFragment {
    public String mode="";

    //h表示横向，v表示纵向
    public static TeenModeDisableTipDialog newInstance(String h_or_v, String type) {
        // Values go into the arguments bundle, which is kept when the fragment is recreated, so
        // onCreate reads them from there.
        TeenModeDisableTipDialog frag = new TeenModeDisableTipDialog();
        Bundle args = new Bundle();
        args.putString("h_or_v", h_or_v);
        args.putString("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String layoutType = args.getString("h_or_v");
            mode=args.getString("type");
        }



    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the inflated view becomes the dialog's content, which requestWindowFeature
        // requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_teenmode_disable_tip, container);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        bindViews(view);

        return view;
    }

    public final void bindViews(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExit = view.findViewById(R.id.tv_exit);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvTitle.setText("温馨提示");
        tvExit.setText("退出app");
        tvClose.setText("前往关闭");

        // Any type other than "1" or "2" leaves tv_content with the text from the layout.
        switch (mode){
            case "1":
                tvContent.setText("您当前为青少年模式，每天22:00-次日8:00无法使用APP，如需使用请先关闭青少年模式！");
                break;
            case "2":
                tvContent.setText("您今日青少年模式使用时长已达上限，如需继续使用，请先关闭青少年模式！");
                break;
        }

        tvExit.setOnClickListener(this::exitApp);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open. When the user comes back, onResume checks the flag again
                // and closes the dialog if teen mode has been turned off.
                TeenModeActivity.launch(getActivity());
            }
        });


    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // Makes the window background transparent so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//完全透明
        // Together with the next line this ignores back presses and outside touches, so only the
        // exit button or the onResume check can close the dialog.
        dialog.setCancelable(false);//不可取消
        dialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //退出app
    private void exitApp(View view) {
        // Closes the dialog, finishes every activity on the ActivityUtils stack, then ends the
        // process.
        dismiss();
        ActivityUtils.finishAllActivities();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * The first onResume comes right after the dialog is first shown and only clears this flag.
     * Checks start on later resumes, such as the return from TeenModeActivity.
     */
    public Boolean skipFirstResume = true;//首次resume时跳过检查

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        if (!skipFirstResume) {
            new StringBuilder().append("是否开启青少年=").append(SpUtils.getBoolean("is_open_teen_mode",false));
            // A missing key reads as false, so the dialog also closes when the flag was never
            // stored.
            if (!SpUtils.getBoolean("is_open_teen_mode",false)) {
                dialog.dismiss();

            }
        } else {
            skipFirstResume = false;
        }
    }
    /**
     * 判断Dialog是否显示
     */
    public Boolean isDialogShowing(){
        Dialog dialog=getDialog();
        // Returns false when the fragment has no dialog or the dialog has no window yet.
        if(dialog!=null&&dialog.getWindow()!=null){
            return dialog.isShowing();
        }else{
            return false;
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        new StringBuilder().append("dialog======").append(hidden);

    }

}
