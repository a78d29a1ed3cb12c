/*
 * Custom game control contract: removability toggle, view data in and out, and two
 * layout-parameter overloads.
 */
package com.briteto.gamestore.weight.game.custom

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.customLayout.ViewData

interface GameCustomLayout {
    fun enableRemovable(enable: Boolean)
    fun setCustomViewData(viewData: CustomLayoutBean.ViewData)
    /**
     * Omitted percentages default to 0f.
     */
    fun setLayoutParams(
        widthPercent: Float = 0f,
        heightPercent: Float = 0f,
        leftPercent: Float = 0f,
        topPercent: Float = 0f
    )

    fun setLayoutParams(
        width: Int,
        height: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    )
    /**
     * Returns the imported top-level ViewData, a different type from the CustomLayoutBean.ViewData
     * taken above.
     */
    fun getViewData(): ViewData
}
