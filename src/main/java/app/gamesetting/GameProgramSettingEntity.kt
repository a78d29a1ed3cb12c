package app.gamesetting

import com.google.gson.annotations.SerializedName

/**
 * 当前游戏的操作方案: 默认方案的 id 与可选方案列表
 */
data class GameProgramSettingEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("list")
    val list: List<GameProgramSettingItem>? = null
)
