// Stand-in for RichAuth carrier one-click login (com.rich.oauth): one-click login needs the carrier's network, which is not here: pre-login and login fail
// (not signed in) unless a test sets the carrier's token with setTokenForTest.
package com.rich.oauth.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String token;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /** For tests: the token the carrier issues (null: no carrier network). */
    public synchronized void setTokenForTest(String token) {
        this.token = token;
    }

    public synchronized void preLogin(Context context, PreLoginCallback callback) {
        final boolean ok = token != null;
        main.post(() -> {
            if (ok) callback.onPreLoginSuccess();
            else callback.onPreLoginFailure("no carrier network");
        });
    }

    /** Without a page here, the login answers at once with the token or its failure. */
    public synchronized void login(Context context, TokenCallback callback, UIConfigBuild config) {
        final String t = token;
        main.post(() -> {
            if (t != null) callback.onTokenSuccessResult(t, getOperatorType(context));
            else callback.onTokenFailureResult("{\"resultCode\":\"-1\",\"desc\":\"no carrier network\"}");
        });
    }

    public void closeOauthPage() {
    }

    /** The SIM's carrier: "0" unknown (there is none here), else "1", "2" or "3". */
    public String getOperatorType(Context context) {
        return "0";
    }
}
