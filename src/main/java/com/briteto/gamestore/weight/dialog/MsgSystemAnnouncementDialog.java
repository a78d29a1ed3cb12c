/*
 * Shows a system announcement image in a centered dialog that cannot be cancelled by touching
 * outside or pressing back. The image view is kept in a field so updateImg can load a new picture
 * while the dialog stays open, and isShow and closeDialog let the caller check and end it. The
 * close button calls Call.close before dismissing. matchAll is a separate static helper that sizes
 * an ImageView to fit the screen while keeping its drawable's aspect ratio.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.ImageLoadUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;

public class MsgSystemAnnouncementDialog {
    private CustomDialog dialog;
    /**
     * Kept as a field so updateImg can load into the same view after construction.
     */
    ImageView iv;

    public MsgSystemAnnouncementDialog(Context context, MsgCenterSystemAnnouncementResponse.DataDTO data, MsgCenterSystemAnnouncementResponse mm, int position, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_msg_systemannouncement, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        iv = dialog.findViewById(R.id.iv);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        // A null image URL skips loading, leaving whatever the layout shows.
        if (data.getImg() != null) {
            ImageLoadUtils.load(iv, data.getImg());

        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.close();
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A null image keeps the current picture instead of clearing it.
     */
    public void updateImg(MsgCenterSystemAnnouncementResponse.DataDTO data) {
        if (data.getImg() == null) {
            return;
        }

        ImageLoadUtils.load(iv, data.getImg());
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false both before a dialog exists and after it has been dismissed.
     */
    public Boolean isShow() {
        Boolean ishow = false;
        if (dialog != null && dialog.isShowing()) {
            ishow = true;
        }
        return ishow;
    }

    /**
     * Requires mIm to already hold a drawable. It sets FrameLayout.LayoutParams, which suit a view
     * whose parent is a FrameLayout.
     */
    public static void matchAll(Context context, ImageView mIm) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        //这里使用的是getDefaultDisplay方法来获取Display,而不是getRealMetrics方法
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int kg_width = outMetrics.widthPixels;
        int kg_height = outMetrics.heightPixels;
        Log.i("ZSS", "KG=" + kg_width + "--" + kg_height);
        Drawable drawable = mIm.getDrawable();
        int tp_width = drawable.getIntrinsicWidth();
        int tp_height = drawable.getIntrinsicHeight();
        Log.i("ZSS", "KG_TP=" + tp_width + "--" + tp_height);
        int width = 0;
        int height = 0;
        float bl_kg = kg_width / (float) kg_height;
        float bl_tp = tp_width / (float) tp_height;
        // A screen that is wider relative to the image fills the height. For example, a 1080x1920
        // screen (ratio 0.5625) against a 1000x500 image (ratio 2.0) takes the next branch
        // instead: width 1080, height 500/(1000/1080)=540.
        if (bl_kg > bl_tp) {
            height = kg_height;
            width = (int) ((tp_width) * (kg_height / (float) tp_height));
        } else if (bl_kg < bl_tp) {
            width = kg_width;
            height = (int) (tp_height / (tp_width / (float) kg_width));
        } else {

            // Equal ratios fill the screen in both directions.
            width = kg_width;
            height = kg_height;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        mIm.setLayoutParams(params);
    }

    public interface Call {
        void close();

    }


}
