package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.widget.CustomDialog;

public class ResultImageDialog {
    public CustomDialog dialog;

    public ResultImageDialog(Context context, ResultCallback callback,String result,String id) {
        dialog = new CustomDialog(context, 2131886433, 2131493670, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ImageView view=dialog.findViewById(2131297364);
        if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(2131623945));
        }else if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(2131623946));
        }else if (result.equals("")){
            view.setImageDrawable(context.getResources().getDrawable(2131623944));
        }

        dialog.findViewById(2131298055).setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.findViewById(2131298239).setOnClickListener(v -> {
            dialog.cancel();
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
