package welfare

import com.google.gson.annotations.SerializedName

/**
 * 会员福利页响应 (api/benefits/list); code 200 为成功
 */
data class MemberWelfareResponse(
    @SerializedName("status")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: MemberWelfareInfo? = null
)
