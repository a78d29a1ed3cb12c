// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the QR-code login needs WeChat's server, which is not here: it finishes cancelled with no code.
package com.tencent.mm.opensdk.diffdev;

import android.os.Handler;
import android.os.Looper;

public class DiffDevOAuthFactory {
    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            private final Handler main = new Handler(Looper.getMainLooper());
            private OAuthListener listener;

            @Override
            public boolean auth(String appId, String scope, String noncestr, String timestamp, String signature, OAuthListener l) {
                // Unlike the real SDK, every other argument is ignored and onAuthGotQrcode is
                // never called.
                listener = l;
                main.post(() -> {
                    if (listener == l) l.onAuthFinish(OAuthErrCode.WechatAuth_Err_Cancel, null);
                });
                return true;
            }

            @Override
            public boolean stopAuth() {
                listener = null;
                return true;
            }

            @Override
            public void detach() {
                listener = null;
            }
        };
    }
}
