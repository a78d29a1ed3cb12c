/*
 * Logs the user out through CommonHelper on any broadcast it receives, passing true for both flags
 * and never reading the intent.
 */
package com.briteto.gamestore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briteto.gamestore.utils.CommonHelper;

/**
 * 强制下线广播
 */
public class ForceOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //退出登录
        CommonHelper.instance.logout(context, true, true);
    }
}
