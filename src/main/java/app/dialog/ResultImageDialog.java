/*
 * Shows a centered dialog with an image chosen from the result string and two buttons: cancel
 * closes it, and use closes it and passes the id argument to ResultCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ResultImageDialog {
    public CustomDialog dialog;

    public ResultImageDialog(Context context, ResultCallback callback,String result,String id) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_result_image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ImageView view=dialog.findViewById(R.id.iv_image);
        // result is compared against fixed strings in order, and the first match picks the
        // background drawable; with no match, the image view keeps what the layout gives it.
        if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_orange));
        }else if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_pink));
        }else if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_blue));
        }

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.findViewById(R.id.ll_use).setOnClickListener(v -> {
            dialog.cancel();
            // The callback runs after the dialog is cancelled and receives the id exactly as it
            // was passed to the constructor.
            callback.onConfirm(id);
       });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface ResultCallback {
        void onConfirm(String id);
    }
}
