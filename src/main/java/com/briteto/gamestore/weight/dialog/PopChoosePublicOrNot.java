/*
 * Shows a bottom-aligned choice between two options. Each choice dismisses the dialog and passes a
 * fixed label string to Call.onclick, "公开" for one button and "隐藏" for the other. The cancelable
 * flags are left at CustomDialog's defaults.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PopChoosePublicOrNot {
    private CustomDialog dialog;

    public PopChoosePublicOrNot(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_choose_public_or_not, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_public).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The caller receives the label text itself, so it must compare against these
                // exact strings.
                call.onclick("公开");
            }
        });
        dialog.findViewById(R.id.tv_no_public).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.onclick("隐藏");
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface Call  {
        void onclick(String text);
    }

}
