package model

import com.google.gson.annotations.SerializedName

/**
 * 可邀请的用户; userId 即 IM 用户 id (user_key)
 */
data class UserProfile(
    @SerializedName("user_key")
    val userId: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("headimg")
    val avatar: String?
)
