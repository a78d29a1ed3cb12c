/*
 * Shows a bottom sheet offering camera or gallery as the image source, calls the matching Call
 * method and then closes; the cancel row only closes the sheet.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.CalendarView;

public class ChoosePhotoDialog {
    private CustomDialog dialog;
    private CalendarView calendarView;

    public ChoosePhotoDialog(Context context, final Call call) {
        dialog = new CustomDialog(
                context, R.style.MyDialog, R.layout.pop_takephoto, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        dialog.findViewById(R.id.tv_choose_pic_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback fires before cancel, so the caller's openCamera runs while the
                // sheet is still showing, and the sheet closes right after it returns.
                call.openCamera();
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_choose_pic_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the camera row: choosePicture runs first, then the sheet is
                // cancelled.
                call.choosePicture();
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_choose_pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void cancel();

        void choosePicture();

        void openCamera();
    }
}
