/*
 * A bottom-anchored, full-width action sheet that offers a close button, a reset button and four
 * numbered actions for one game record. It shows itself as soon as it is constructed. Each action
 * button cancels the dialog first and then calls the listener. The four numbered actions also pass
 * on the gameId and recordId captured by the constructor.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ActionSheetDialog {

    /**
     * Public so callers can reach the underlying dialog directly. It is assigned once, in the
     * constructor.
     */
    public CustomDialog dialog;

    /**
     * Exactly one method of this interface is called per button press. The close button calls none
     * of them.
     */
    public interface ActionSheetListener {
        void onReset();
        void onPrimary(String gameId,String recordId);
        void onSecondary(String gameId,String recordId);
        void onTertiary(String gameId,String recordId);
        void onQuaternary(String gameId,String recordId);
    }

    /**
     * The ids are captured by the click lambdas, so every press reports the same pair given here.
     * To act on a different record, build a new instance.
     */
    public ActionSheetDialog(Context context, ActionSheetListener listener,String gameId,String recordId) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_action_sheet,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        // Close only cancels the dialog. It reaches the caller through a dismiss listener, if one
        // was set, and never through ActionSheetListener.
        dialog.findViewById(R.id.btn_close).setOnClickListener(this::onCancelClick);
        dialog.findViewById(R.id.btn_tertiary).setOnClickListener(e->onTertiaryClick(listener,gameId,recordId,e));
        dialog.findViewById(R.id.btn_secondary).setOnClickListener(e-> onSecondaryClick(listener,gameId,recordId, e));
        dialog.findViewById(R.id.btn_primary).setOnClickListener(e-> onPrimaryClick(listener,gameId,recordId, e));
        dialog.findViewById(R.id.btn_quaternary).setOnClickListener(e-> onQuaternaryClick(listener,gameId,recordId, e));
        // Reset is the only action that carries no ids.
        dialog.findViewById(R.id.btn_reset).setOnClickListener(e-> onResetClick(listener, e));

        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    private void onCancelClick(View v) {
        dialog.cancel();
    }

    private void onQuaternaryClick(ActionSheetListener listener,String gameId,String recordId,View v) {
        // Cancelling before the callback means the sheet is already going away when the listener
        // runs. On Android, cancel also dismisses, so any dismiss listener fires as well.
        dialog.cancel();
        listener.onQuaternary(gameId,recordId);
    }

    private void onTertiaryClick(ActionSheetListener listener,String gameId,String recordId,View v) {
        dialog.cancel();
        listener.onTertiary(gameId,recordId);
    }

    private void onPrimaryClick(ActionSheetListener listener,String gameId,String recordId,View v) {
        dialog.cancel();
        listener.onPrimary(gameId,recordId);
    }

    private void onSecondaryClick(ActionSheetListener listener,String gameId,String recordId,View v) {
        dialog.cancel();
        listener.onSecondary(gameId,recordId);
    }

    private void onResetClick(ActionSheetListener listener, View v) {
        dialog.cancel();
        listener.onReset();
    }

    /**
     * The constructor has already shown the dialog, so this listener is attached after show. It
     * still fires on every later cancel or dismiss. Returns this so the call can be chained onto
     * the constructor.
     */
    public ActionSheetDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

}
