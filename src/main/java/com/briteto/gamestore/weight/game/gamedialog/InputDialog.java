/*
 * Shows an undimmed dialog with one text field that touching outside cannot dismiss, and reports
 * Cancel or Sure to the listener given to setOnInputDialogListener. Callers fill and read the
 * field through setProgramName and getProgramName. The keyboard is shown with the dialog and
 * hidden on cancel, both only when isInit() returns false. Confirming while the soft keyboard is
 * up first hides it, then defers the callback and the cancel until a layout pass finds the
 * keyboard gone.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briteto.gamestore.R;
import view.util.ViewUtils;
import view.util.ViewUtils;

public class InputDialog extends ViewDialog implements View.OnClickListener {
    private final EditText etProgramName;
    Activity activity;

    public InputDialog(Activity ctx) {
        super(ctx);
        View view = View.inflate(ctx, R.layout.dialog_input, null);
        // The base is constructed without a view, so the inflated layout is handed over here
        // before the window and field are configured.
        super.initContentView(view);
        activity = ctx;
        etProgramName = view.findViewById(R.id.et_program_name);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        window.setDimAmount(0f);
        setFit(0);
        setCanceledOnTouchOutside(false);
    }

    public static InputDialog build(Activity ctx) {
        return new InputDialog(ctx);
    }

    public void setProgramName(CharSequence name) {
        etProgramName.setText(name);
    }

    public CharSequence getProgramName() {
        return etProgramName.getText();
    }

    public interface OnInputDialogListener {
        void onInputDialogCancel();

        void onInputDialogSure();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // The listener has to be set before any click. It is called before cancel, so it can
            // still read the field.
            onInputDialogListener.onInputDialogCancel();
            cancel();
        } else if (id == R.id.btn_sure) {
            if (ViewUtils.isSoftKeyBoardVisible(activity)) {
                ViewUtils.showOrHidden(activity);
                // Relies on the confirm button being a direct child of a ConstraintLayout in the
                // inflated layout.
                ConstraintLayout root = (ConstraintLayout) v.getParent();
                // Wait until the keyboard is gone before confirming and closing
                root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        boolean softKeyBoardVisible = ViewUtils.isSoftKeyBoardVisible(activity);
                        if (!softKeyBoardVisible) {
                            // Removing the listener first stops later layout passes from firing
                            // the callback and cancel a second time.
                            root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            onInputDialogListener.onInputDialogSure();
                            cancel();
                        }
                    }
                });

            } else {
                onInputDialogListener.onInputDialogSure();
                cancel();
            }

        }
    }

    @Override
    public void show() {
        super.show();
        if (!isInit()) {
            ViewUtils.showKeyBoard(getContext(), etProgramName);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (!isInit()) {
            ViewUtils.hideKeyBoard(getContext(), etProgramName);
        }
    }

    private OnInputDialogListener onInputDialogListener;

    public void setOnInputDialogListener(OnInputDialogListener onInputDialogListener) {
        this.onInputDialogListener = onInputDialogListener;
    }
}
