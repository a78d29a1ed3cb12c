/*
 * Callback that receives one chat message together with the conversation type it belongs to.
 */
package app.im;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.briteto.gamestore.module.imsdk.ConversationType;

public interface ConversationMessageListener {

    void onMessage(ConversationType conversationType, TUIMessageBean message);
}
