// Stand-in for Tencent TUIKit (TUIChat): a text chat message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        text = message != null && message.getTextElem() != null ? message.getTextElem().getText() : null;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }

    public String getText() {
        return text;
    }
}
