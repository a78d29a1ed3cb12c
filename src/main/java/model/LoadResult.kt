package model

import com.google.gson.annotations.SerializedName

/**
 * 一页邀请列表 (粉丝 / 关注 / 好友); code 200 为成功
 */
data class LoadResult(
    @SerializedName("status")
    val code: Int,
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("data")
    val data: List<InviteItem>? = null
)
