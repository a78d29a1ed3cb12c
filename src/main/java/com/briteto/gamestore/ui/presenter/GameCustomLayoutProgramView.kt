package com.briteto.gamestore.ui.presenter

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean

/**
 * Callbacks for the custom layout program screen.
 */
interface GameCustomLayoutProgramView {
    fun onProgramDeleted()
    fun resetProgram()
    fun onProgramModeChanged() //方案模式更改后调用
    fun onSaveProgramAction(editProgram: CustomLayoutBean.Program, name: String?) //保存为方案
    fun isGamePad():Boolean //是否是手柄方案

}
