/*
 * A fixed message with quit on the left and read-again on the right; the listener decides what
 * each does, since this dialog never closes itself.
 */
package com.briteto.roamtool.ui.authorize;

import android.content.Context;

/**
 * After a rejected agreement: read it again, or quit the app.
 */
public class AuthorizeRejectDialog extends TwoButtonDialog {

    public interface OnListener {
        void onRead();

        void onQuit();
    }

    private AuthorizeRejectDialog(Context context, OnListener listener) {
        super(context, "您需要同意《用户协议》和《隐私政策》才能使用本应用。", "退出应用", listener::onQuit,
                "再次查看", listener::onRead);
    }

    public static AuthorizeRejectDialog create(Context context, OnListener listener) {
        return new AuthorizeRejectDialog(context, listener);
    }
}
