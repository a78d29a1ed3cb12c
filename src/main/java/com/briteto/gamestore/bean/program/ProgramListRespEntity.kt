package com.briteto.gamestore.bean.program

import com.google.gson.annotations.SerializedName

/**
 * 操作方案列表响应 (api/handleListV2)
 */
data class ProgramListRespEntity(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: ProgramRespEntity? = null
)
