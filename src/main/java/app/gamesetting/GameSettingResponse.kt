/*
 * Wraps the cloud game-setting reply: a numeric status, an optional message, and an optional
 * UserGameSettingConfig. GameSettings treats a missing config as the server having nothing stored.
 */
package app.gamesetting

import com.google.gson.annotations.SerializedName
import com.briteto.gamestore.module.cloud.setting.UserGameSettingConfig

/**
 * 云端游戏配置响应
 */
data class GameSettingResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("data")
    val data: UserGameSettingConfig? = null
) {
    override fun toString(): String {
        return "UserGameSettingRespEntity(status=$status, msg=$message, data=$data)"
    }
}
