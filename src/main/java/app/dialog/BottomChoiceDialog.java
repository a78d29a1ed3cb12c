package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;

public class BottomChoiceDialog {
    public CustomDialog dialog;

    public BottomChoiceDialog(Context context, ChoiceCallback callback) {
        dialog = new CustomDialog(context, 2131886433, 2131493625, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        dialog.findViewById(2131299345).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onChoice("");
        });

        dialog.findViewById(2131299308).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onChoice("");
        });

        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface ChoiceCallback {
        void onChoice(String type);
    }
}
