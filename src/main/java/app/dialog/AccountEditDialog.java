/*
 * Shows a centered, non-cancelable form with account and password fields in one of two modes
 * chosen by type. "add" builds a new LocalAccountBean from the input and hands it to onAccountAdd.
 * "update" pre-fills the fields from the given account, writes the edits back into it, saves it
 * through AccountStore.updateAccount and then calls update(null). Any other type keeps the
 * layout's own title and button text, and confirm then only dismisses. The ivClose icon calls the
 * listener's dismiss before closing, while btnClose just closes.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import util.ScreenUtil;
import utils.ToastUtils;

import app.common.AccountStore;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.LocalAccountBean;

public class AccountEditDialog {
    public CustomDialog dialog;
    public AccountEditListener listener;

    public LocalAccountBean account = null;

    /**
     * account may be null for "add" but must be non-null for "update", since its fields pre-fill
     * the form and are later overwritten. type must be non-null, because a switch on a null String
     * throws.
     */
    public AccountEditDialog(Context ctx, AccountEditListener listener, String type, LocalAccountBean account) {
        if (ctx == null) {
            return;
        }

        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
        }


        dialog = new CustomDialog(ctx, R.style.dialog_default,
                R.layout.dialog_account_edit,
                ScreenUtil.getScreenWidth(ctx) / 2, -2,
                Gravity.CENTER);

        this.listener = listener;
        this.account = account;

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView btnConfirm = dialog.findViewById(R.id.btnConfirm);
        EditText edtAccount = dialog.findViewById(R.id.edtAccount);
        EditText edtPwd = dialog.findViewById(R.id.edtPwd);

        switch (type) {
            case "add":
                tvTitle.setText("添加账号");
                btnConfirm.setText("保存并输入");
                break;
            case "update":
                tvTitle.setText("编辑账号");
                btnConfirm.setText("保存");
                edtAccount.setText(account.getAccount());
                edtPwd.setText(account.getPwd());
                break;
        }

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            listener.dismiss();
            dialog.dismiss();
        });

        // Both modes store trimmed text.
        btnConfirm.setOnClickListener(v -> {

            switch (type) {
                case "add":
                    LocalAccountBean bean = new LocalAccountBean();
                    bean.setAccount(edtAccount.getText().toString().trim());
                    bean.setPwd(edtPwd.getText().toString().trim());
                    // The add branch hands over the trimmed text as is, so the bean can carry
                    // empty strings.
                    listener.onAccountAdd(bean);
                    break;
                case "update":
                    // In update mode, an empty account or password shows a toast and returns
                    // before dismiss, keeping the form open for correction.
                    if (edtAccount.getText().toString().trim().equals("")
                            || edtPwd.getText().toString().trim().equals("")) {
                        ToastUtils.show(ctx, "账户或者密码不能为空");
                        return;
                    }

                    // Edits the caller's bean in place, so the caller's reference shows the new
                    // values even before the store call.
                    this.account.setAccount(edtAccount.getText().toString().trim());
                    this.account.setPwd(edtPwd.getText().toString().trim());

                    AccountStore.updateAccount(this.account);

                    // Passes null, so the listener has to read AccountStore to see the change.
                    listener.update(null);
                    break;
            }

            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing() && !((Activity) ctx).isFinishing()) {
            dialog.show();
        }
    }

    public interface AccountEditListener {
        void onAccountAdd(LocalAccountBean account);

        void update(LocalAccountBean account);

        void dismiss();
    }
}
