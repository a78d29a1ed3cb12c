/*
 * Enumerates the states a user can have inside a live room, each pairing an integer code with a
 * Chinese description.
 */
package com.briteto.gamestore.module.live.status;

/**
 * 直播间用户状态
 */
public enum LiveRoomUserStatus {

    NORMAL(0, "正常状态"),
    DISABLE_SEND_MSG(1, "用户被禁言"),
    DISABLE_MIC_VOICE(2, "用户被禁麦"),
    /**
     * Code 3 is its own constant for both restrictions together; nothing here derives it from
     * codes 1 and 2.
     */
    DISABLE_SEND_MSG_AND_MIC_VOICE(3, "用户被禁言禁麦"),
    DISABLE_CLOSE_MIC(4, "闭麦");

    private final int code;
    private final String desc;

    LiveRoomUserStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final int getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }
}
