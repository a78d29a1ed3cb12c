/*
 * Shows a full-width dialog anchored to the bottom of the screen from its constructor and reports
 * which of its two options was tapped through ChoiceCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class BottomChoiceDialog {
    public CustomDialog dialog;

    public BottomChoiceDialog(Context context, ChoiceCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_bottom_choice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        dialog.findViewById(R.id.tv_public).setOnClickListener(v -> {
            dialog.dismiss();
            // Each option closes the dialog before reporting, so the callback runs with the dialog
            // already dismissed; both options pass a fixed string to onChoice.
            callback.onChoice("");
        });

        dialog.findViewById(R.id.tv_not_public).setOnClickListener(v -> {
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
