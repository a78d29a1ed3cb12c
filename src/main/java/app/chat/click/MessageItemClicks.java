/*
 * Static handlers for taps on chat message items: a message tap, a link tap that carries a phone
 * string, a long press and an avatar tap. Each is given the item listener, the view and the
 * adapter position.
 */
package app.chat.click;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public final class MessageItemClicks {
    public static void onMessageClick(OnItemClickListener clickListener, View view, int position, TUIMessageBean messageBean) {}

    public static void onTextLinkClick(OnItemClickListener clickListener, View view, int position, String phone) {}

    public static void onMessageLongClick(OnItemClickListener clickListener, View view, int position, TUIMessageBean messageBean) {}

    public static void onMessageAvatarClick(OnItemClickListener clickListener, View view, int position, TUIMessageBean messageBean) {}

}
