/*
 * Handles callbacks from the vivo push SDK by extending its client receiver. Each override of the
 * two message callbacks first calls the superclass and then shows the content to the user in a
 * long toast. Pass-through messages show only their message text. Notification clicks show the
 * whole message object via toString. The registration id callback shows nothing to the user.
 */
package com.briteto.gamestore.receiver;

import android.content.Context;
import android.widget.Toast;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

//接收VIVO推送通道
public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override        //接收透传消息..
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        super.onTransmissionMessage(context, message);
        String msg = " 收到透传通知： " + message.getMessage();
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        new StringBuilder().append(" VIVO=onTransmissionMessage= ").append(message.getMessage());
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        // toString of the notification message object supplies the whole toast text, so its format
        // decides what the user sees.
        String text = " 收到通知点击回调： " + msg.toString();
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        new StringBuilder().append(" VIVO=onTransmissionMessage= ").append(msg.toString());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        new StringBuilder().append(" VIVO=onReceiveRegId= ").append(regId);
    }

}
