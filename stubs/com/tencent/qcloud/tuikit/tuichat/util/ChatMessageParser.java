// Stand-in for Tencent TUIKit (TUIChat): turns an IM message into a chat message; only text is known here, the rest gives null.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null || message.getTextElem() == null) {
            return null;
        }
        TextMessageBean bean = new TextMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }
}
