package app.gamesetting

import com.google.gson.annotations.SerializedName

/**
 * 游戏操作方案列表响应 (api/handle/programList)
 */
data class GameProgramSettingRespEntity(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: GameProgramSettingEntity? = null
)
