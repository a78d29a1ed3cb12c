/*
 * Callbacks for deleting, saving, resetting and saving a program of a custom layout, plus a
 * gamepad check.
 */
package com.briteto.gamestore.ui.presenter

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean

interface GameCustomLayoutProgramView {
    fun onDeleteRequested()
    fun onSaveRequested() //还原默认方案
    fun onLayoutReset() //方案模式更改后调用
    fun onProgramSaveRequested(editProgram: CustomLayoutBean.Program?, name: String?) //保存为方案
    fun isGamePad():Boolean //是否是手柄方案

}
