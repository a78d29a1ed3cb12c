// Stand-in for Tencent TUIKit (TUIChat): a chat message for display, made from an IM message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public boolean isGroup() {
        return v2TIMMessage != null && v2TIMMessage.getGroupID() != null;
    }

    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage message);
}
