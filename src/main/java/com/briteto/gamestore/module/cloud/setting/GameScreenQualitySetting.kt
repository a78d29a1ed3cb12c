/*
 * Maps stored integer codes 6 to 10 to screen quality levels with titles; fromCode returns HIGH
 * for any other code.
 */
package com.briteto.gamestore.module.cloud.setting

enum class GameScreenQualitySetting(val code: Int, val title: String) {
    SPEED_OF_LIGHT(6, "光速"),
    STANDARD(7, "标清"),
    HIGH(8, "高清"),
    SUPER(9, "超清"),
    BLUE_LIGHT(10, "蓝光");

    companion object {
        fun fromCode(code: Int): GameScreenQualitySetting {
            return values().find { it.code == code } ?: HIGH
        }
    }
}
