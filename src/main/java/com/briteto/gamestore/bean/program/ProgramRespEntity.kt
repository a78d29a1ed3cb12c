package com.briteto.gamestore.bean.program

import com.google.gson.annotations.SerializedName

/**
 * 系统方案与用户自定义方案
 */
data class ProgramRespEntity(
    @SerializedName("default_program_list")
    val defaultProgramList: List<ProgramItemEntity>? = null,
    @SerializedName("user_program_list")
    val userProgramList: List<ProgramItemEntity>? = null
)
