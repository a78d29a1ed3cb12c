/*
 * A centred dialog that reads a password from an EditText and passes it to a replaceable listener.
 * Confirm trims the input, rejects empty or over-long values with a toast, and may hide the soft
 * keyboard depending on AppSettings. On success it does not close itself; the caller decides, for
 * example with dismissIfShowing.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import util.AppSettings;
import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.briteto.gamestore.R;

public class PasswordInputDialog {
    public interface PasswordListener {
        void onPasswordEntered(String password);
    }

    public CustomDialog dialog;
    /**
     * Public and replaceable through setListener. Confirm reads it at click time and skips the
     * callback when it is null.
     */
    public PasswordListener listener;

    public PasswordInputDialog(Context context, PasswordListener l) {
        listener = l;

        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_password_input,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dialog.cancel();
            }
        });
        EditText etPassword = dialog.findViewById(R.id.et_password);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Surrounding spaces are trimmed before any check. So "  1234 " is passed on as
                // "1234", and input that is only spaces counts as empty.
                String pwd = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(context,"请输入密码");
                    return;
                }
                // Only length is checked here. A seven-character value such as "1234567" is
                // rejected; anything from one to six characters passes.
                if (pwd.length()>6){
                    ToastUtils.show(context,"密码长度为1-6位数字");
                    return;
                }
                if (AppSettings.shouldHideKeyboard()) {
                    KeyboardUtils.hideSoftInput(etPassword);
                }
                // The dialog stays open after the callback, so repeated confirms can deliver more
                // passwords.
                if (listener != null) {
                    listener.onPasswordEntered(pwd);
                }
            }
        });
        if (! dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Safe to call whether or not the dialog is null or showing. It does nothing in either case.
     */
    public void dismissIfShowing() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(PasswordListener l) {
        listener = l;
    }
}
