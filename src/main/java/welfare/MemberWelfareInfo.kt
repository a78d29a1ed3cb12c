/*
 * Gson model of the member-welfare page data, with each field mapped from a snake_case JSON key by
 * @SerializedName. Every constructor parameter has a default, so an absent key leaves openStatus
 * at 0 and the other fields null.
 */
package welfare

import com.briteto.gamestore.ui.fragment.member.MemberWelfareListEntity
import com.google.gson.annotations.SerializedName

/**
 * 会员福利页: 开通状态 (1 已开通), 用户与等级信息, 各福利分页
 */
data class MemberWelfareInfo(
    @SerializedName("open_status")
    val openStatus: Int = 0,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
    @SerializedName("welfare_list")
    val welfareList: List<MemberWelfareListEntity>? = null
) {
    /**
     * The user's avatar, names and VIP title texts, all optional strings taken from the user_info
     * object.
     */
    data class UserInfo(
        @SerializedName("avatar")
        val avatar: String? = null,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("user_title")
        val userTitle: String? = null,
        @SerializedName("vip_title")
        val vipTitle: String? = null,
        @SerializedName("vip_sub_title")
        val vipSubTitle: String? = null,
        @SerializedName("vip_summary")
        val vipSummary: String? = null
    )
}
