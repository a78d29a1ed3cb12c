package com.briteto.gamestore.bean.program

import com.google.gson.annotations.SerializedName

/**
 * 操作方案详情; content 是 CustomLayoutBean.Program 的 JSON, isCustom 0 是系统方案
 */
data class ProgramDetailEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("is_custom")
    val isCustom: Int = 0
)
