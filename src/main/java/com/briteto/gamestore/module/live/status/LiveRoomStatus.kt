/*
 * Lists room state codes with display labels. The companion is empty, so this enum offers no
 * lookup from a code.
 */
package com.briteto.gamestore.module.live.status

enum class LiveRoomStatus(val code: Int, val desc: String) {
    NONE(0, ""),
    WAITING(60001, "等待中"),
    PLAYING(60200, "游戏中"),
    ERROR(60201, "游戏错误"),
    CLOSE(60400, "关闭解散"),
    QUEUING(60020, "排队中"),
    HANG_UP(60202, "房主挂机中"),
    ;

    companion object {

    }
}
