/*
 * Shows a queue prompt as a full-width sheet along the bottom of the screen, built from an
 * inflated layout, and wires up its close and quit controls. build inflates the layout and passes
 * the root view to the private constructor, which binds the views in initUI and then blocks
 * cancelling by back press or outside touch. show calls super.show() and then adjusts the window.
 * The close icon only dismisses the dialog, while the quit text first calls the listener's
 * onCancel and then cancels.
 */
package com.briteto.roamtool.rt.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteto.gamestore.weight.game.gamedialog.ViewDialog;
import util.ScreenUtil;
import com.briteto.roamtool.R;

import org.json.JSONObject;

public class NewRtCloudGameQuePromptDialog extends ViewDialog implements View.OnClickListener {

    /**
     * Views looked up from the inflated root in initUI; of these, only the close icon and the quit
     * text get click handlers here.
     */
    private LinearLayout ll_member_way;
    private LinearLayout ll_no_wait;
    private ImageView iv_close_dialog;
    private TextView tv_quit_dialog;
    private TextView tv_free_time;
    private TextView tv_whale_diamond;
    private TextView tv_whale_bi;

    /**
     * 新版排队弹框
     */
    private NewRtCloudGameQuePromptDialog(Activity activity, View rootView, JSONObject jsonObject, JumpWebListener listener) {
        super(activity, rootView);
        initUI(activity, rootView, jsonObject, listener);
        setFit(ScreenUtil.dip2px(activity, 80));
        window.setDimAmount(0.5f);
        // Back press and outside touches both leave the dialog open, so it closes only through its
        // own controls or through code that calls dismiss or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化UI
     */
    private void initUI(Activity activity, View rootView, JSONObject jsonObject, JumpWebListener listener) {

        iv_close_dialog = rootView.findViewById(R.id.iv_close_dialog);
        tv_quit_dialog = rootView.findViewById(R.id.tv_quit_dialog);
        tv_free_time = rootView.findViewById(R.id.tv_free_time);
        tv_whale_diamond = rootView.findViewById(R.id.tv_whale_diamond);
        tv_whale_bi = rootView.findViewById(R.id.tv_whale_bi);
        ll_member_way = rootView.findViewById(R.id.ll_member_way);
        ll_no_wait = rootView.findViewById(R.id.ll_no_wait);

        // Uses dismiss and does not notify the listener, unlike the quit text below.
        iv_close_dialog.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is told before cancel() runs, and a null listener is allowed.
        tv_quit_dialog.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            cancel();
        });
    }

    /**
     * @param activity 打开页面
     * @param listener 点击回调
     * @return Dialog
     */
    public static NewRtCloudGameQuePromptDialog build(Activity activity, JSONObject jsonObject, JumpWebListener listener) {
        View rootView = View.inflate(activity, R.layout.dialog_rt_cloud_game_que_promot_new, null);
        return new NewRtCloudGameQuePromptDialog(activity, rootView, jsonObject, listener);
    }

    @Override
    public void onClick(View v) {
        // Cancels only for a view whose id is R.id.acTvContinue; clicks from any other id are
        // ignored.
        if (v.getId() == R.id.acTvContinue) {
            cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // The window settings are applied after super.show(), so they act on the window of the
        // dialog that is now showing.
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.BOTTOM);
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        lp = window.getAttributes();
        // Once setAttributes runs, this replaces any dim amount set on these attributes earlier,
        // so the area behind the sheet is not darkened.
        lp.dimAmount = 0.0f;
        setCancelable(false);
        // Full width, with height fitted to the content, which together with the bottom gravity
        // gives a sheet along the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Callbacks from the dialog to its caller; every use checks for null, so build accepts a null
     * listener.
     */
    public interface JumpWebListener {

        void onJump(String url);

        void onCancel();
    }
}
