/*
 * Lists user state codes with display labels. fromCode does a linear scan and returns the matching
 * constant, or NONE for an unknown code such as 12345. Because 0 is NONE's own code, a result of
 * NONE cannot tell an unknown code from 0.
 */
package com.briteto.gamestore.module.live.status

enum class LiveUserStatus(val code: Int, val desc: String) {
    NONE(0, ""),
    WAITING(60002, "等待中"),
    QUEUING(60020, "排队中"),
    PLAYING(60200, "游戏中"),
    DISCONNECTING(60301, "掉线中"),
    GAME_DISCONNECTING(60302, "游戏中掉线"),
    QUEUE_DISCONNECTING(60303, "排队中掉线"),
    EXIT(60401, "已退出"),
    CLOSE(60400, "已解散"),
    KICK_OUT(60402, "被踢出"),
    BLACK_LIST(60403, "被拉黑"),
    ;

    companion object {
        fun fromCode(code: Int): LiveUserStatus {
            for (e in values()) {
                if (e.code == code) {
                    return e
                }
            }
            return NONE
        }
    }
}
