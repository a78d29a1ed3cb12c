// Stand-in for Tencent TUIKit (TUICore): login, handed on to the IM stand-in (V2TIMManager).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    private static final List<TUILoginListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        // context and sdkAppId are ignored here, whereas the real TUILogin sets up the IM SDK with
        // them; listeners added with addLoginListener are never called by this stub.
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeLoginListener(TUILoginListener listener) {
        LISTENERS.remove(listener);
    }

    private static V2TIMCallback wrap(final TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
