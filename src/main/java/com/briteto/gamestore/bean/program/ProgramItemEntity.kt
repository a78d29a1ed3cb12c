package com.briteto.gamestore.bean.program

import com.google.gson.annotations.SerializedName

/**
 * 操作方案列表的一项; isCustom 0 是系统方案
 */
data class ProgramItemEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("tag_img")
    val tagImg: String?,
    @SerializedName("is_custom")
    val isCustom: Int
)
