// Stand-in for Tencent TUIKit (TUICore): the callback of a TUICore operation.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
