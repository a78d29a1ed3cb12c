/*
 * Maps stored integer codes 0 to 2 to full-screen display modes with titles; fromCode returns
 * ORIGINAL_SCALE for any other code.
 */
package com.briteto.gamestore.module.cloud.setting

enum class GameFullScreenSetting(val code: Int, val title: String) {
    ORIGINAL_SCALE(0, "原始比例"),
    CENTER_TILED(1, "居中平铺"),
    FULL_SCREEN(2, "全屏拉伸");

    companion object {
        fun fromCode(code: Int): GameFullScreenSetting {
            return values().find { it.code == code } ?: ORIGINAL_SCALE
        }
    }
}
