package com.briteto.gamestore.bean.program

import com.google.gson.annotations.SerializedName

/**
 * 操作方案详情响应 (api/handleDetail)
 */
data class ProgramDetailRespEntity(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: ProgramDetailEntity? = null
)
