package app.gamesetting

import com.google.gson.annotations.SerializedName

/**
 * 操作方案列表的一行; type 3 是"添加"行, isDefault 1 是默认方案
 */
data class GameProgramSettingItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("custom_add_type")
    val customAddType: Int = 0,
    @SerializedName("is_default")
    val isDefault: Int = 0
)
