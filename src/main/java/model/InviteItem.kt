package model

import com.google.gson.annotations.SerializedName

/**
 * 邀请列表的一行: 粉丝列表填 user, 关注列表填 followUser
 */
data class InviteItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("user_key")
    val userKey: String?,
    @SerializedName("mutual_follow")
    val mutualFollow: Int,
    @SerializedName("has_fans_user")
    val user: UserProfile?,
    @SerializedName("has_follow_user")
    val followUser: UserProfile?
)
