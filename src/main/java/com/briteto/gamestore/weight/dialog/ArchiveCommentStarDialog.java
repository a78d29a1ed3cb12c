/*
 * Shows a star-rating dialog that reports one score string through Call.send and then closes. The
 * close icon reports "0", and a rating change reports the doubled rating. The back key and outside
 * taps cannot dismiss it, so one of these two paths ends it.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 存档星评弹窗
 */

public class ArchiveCommentStarDialog {
    private CustomDialog dialog;


    public ArchiveCommentStarDialog(Context mContext, Call call) {
       this. dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_archive_comment_star, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.send("0");
                dialog.dismiss();
            }
        });

        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast applies after doubling, so 3.5 stars becomes (int)(3.5 * 2) = 7. The
                // first rating change both reports and dismisses.
                call.send((int)(rating*2)+""); //保留最终的评分值
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // dialog was assigned by the constructor above, so this check never blocks show.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * send receives the score as a decimal integer string.
     */
    public interface Call {
        void send(String msg);
        void close();
    }

}
