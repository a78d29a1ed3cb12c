/*
 * The callback interface that the room delegate drives. Every screen must implement the abstract
 * methods: messages, danmu, control requests, mic state and toasts. Room info, polling, likes,
 * video results, dialogs and notices default to doing nothing.
 */
package roomview;

import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

/**
 * What a live room's delegate (RoomLiveDelegate and its subclasses) tells the screen that shows
 * the room: the room info and each poll, the chat, danmu and likes of the room's IM group, the
 * control requests and the mic state. The room screen and the in-game live panel implement it; the
 * calls that only one of them shows do nothing by default.
 */
public interface RoomView {
    default void onRoomInfo(RoomInfoResponse roomInfo) {
    }

    default void onRoomPolling(RoomInfoPollingResponse polling) {
    }

    void onReceiveMessage(TUIMessageBean message, boolean isSystem);

    /**
     * The batch form of onReceiveMessage; it accepts a list of any TUIMessageBean subtype.
     */
    void onReceiveMessages(List<? extends TUIMessageBean> messages);

    void onReceiveDanmu(LiveDanmuMessageBean message);

    default void onReceiveLike(String type) {
    }

    /** The control requests of the room (the first argument is the room id). */
    void onApplyPlayInfo(String roomId, int limitNum, List<? extends RoomInfoPollingResponse.DataBean.ApplyPlayInfo> applyPlayList);

    void onMicStateChanged(boolean open);

    void showToast(String text);

    default void onVideoPlaySuccess() {
    }

    default void onVideoPlayError() {
    }

    /** Shows the room screen's dialog of that number (26: the mic needs the record permission). */
    default void onShowDialog(int msgType) {
    }

    default void onNotice(String text) {
    }
}
