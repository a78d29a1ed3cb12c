// Stand-in for vivo push (com.vivo.push.sdk.OpenClientPushMessageReceiver): the receiver of push events; none come here.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * This stub leaves onReceive empty, unlike the vivo receiver, which hands received intents on
     * to these callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
