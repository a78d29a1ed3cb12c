/*
 * Maps integer game-control permission codes 0 to 4 to constants. fromStatus scans the values and
 * returns NONE for an unknown code; for example, 7 gives NONE.
 */
package com.briteto.gamestore.module.live.status

/**
 * 游戏控制权状态
 *
 */
enum class LiveGameControlStatus (val status: Int, val desc: String) {
    NONE(0, "没有控制权"),
    SUB_MASTER(1, "副控制权"),
    MASTER(2, "主控制权"),
    APPLIED(3, "已申请控制权"),
    REJECT_APPLY(4, "房主拒绝控制权申请");

    companion object {
        fun fromStatus(status: Int): LiveGameControlStatus {
            for (e in values()) {
                if (e.status == status) return e
            }
            return NONE
        }
    }
}
