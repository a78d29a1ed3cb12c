/*
 * Explains the storage and phone-state request. The right button leads to onAccept and the left to
 * onReject, and neither closes the dialog itself.
 */
package com.briteto.roamtool.ui.authorize;

import android.content.Context;

/**
 * Tells why the app asks for its permissions; the user goes on to the request or declines it.
 */
public class PermissionDialog extends TwoButtonDialog {

    public interface OnListener {
        void onAccept();

        void onReject();
    }

    private PermissionDialog(Context context, OnListener listener) {
        super(context, "为了保存游戏数据和识别设备，需要获取存储和电话状态权限。", "拒绝", listener::onReject,
                "去授权", listener::onAccept);
    }

    public static PermissionDialog create(Context context, OnListener listener) {
        return new PermissionDialog(context, listener);
    }
}
