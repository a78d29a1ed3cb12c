/*
 * Presents a bottom share sheet as soon as it is constructed and forwards the chosen target to
 * OnClickListener. Each target icon first cancels the dialog and then calls its matching method
 * with the url and content given to the constructor. The link icon calls url() without them, and
 * the close icon only cancels.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ShareDialog {

    private CustomDialog dialog;

    /**
     * The four social-target callbacks receive the share url and text. url() takes neither, so a
     * caller that needs the link must keep it itself.
     */
    public interface OnClickListener {
        void wechat(String url,String content);
        void wechat_friend(String url,String content);
        void qq(String url,String content);
        void zone(String url,String content);
        void url();
    }

    public ShareDialog(Context context, OnClickListener onClickListener,String url,String content) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_share, MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.findViewById(R.id.iv_wechat).setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.wechat(url,content);
        });
        dialog.findViewById(R.id.iv_wechat_friend).setOnClickListener(v -> {
            dialog.cancel();
           onClickListener.wechat_friend(url,content);
        });
        dialog.findViewById(R.id.iv_qq).setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.qq(url,content);
        });

        dialog.findViewById(R.id.iv_qq_zone).setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.zone(url,content);
        });
        dialog.findViewById(R.id.iv_url).setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.url();
        });
        // The sheet is shown right away, so the caller needs no separate show call.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


}
