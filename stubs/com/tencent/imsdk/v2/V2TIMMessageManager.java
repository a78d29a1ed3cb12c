// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): messages: custom ones are made here, sends are recorded and update the sender's conversations.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMMessage> sent = new ArrayList<>();

    /**
     * Listeners are kept but never called in this stub, since no message arrives; the SDK calls
     * onRecvNewMessage for each incoming one.
     */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /**
     * priority, onlineUserOnly and offlinePushInfo are ignored, and onProgress is never called in
     * this stub; the SDK uses them for delivery and reports send progress.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or no receiver");
            return null;
        }
        V2TIMManager.stamp(message, TextUtils.isEmpty(groupID) ? receiver : null, TextUtils.isEmpty(groupID) ? null : groupID);
        synchronized (sent) {
            sent.add(message);
        }
        V2TIMManager.getConversationManager().onMessage(message);
        V2TIMManager.succeed(callback, message);
        return message.msgID;
    }

    /** Marks every conversation read. */
    public void markAllMessageAsRead(V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markAllRead();
        if (callback != null) V2TIMManager.MAIN.post(callback::onSuccess);
    }

    /** The messages sent so far, oldest first. */
    public List<V2TIMMessage> getSentMessages() {
        return V2TIMManager.copy(sent);
    }
}
