/*
 * Lists every GameScreenQualitySetting value as a checkable row, with the row matching
 * GameSettings.screenQuality checked at first. Clicking a different row moves the check mark,
 * stores its code with applyDisplayGrade and passes the item to block with false. While
 * AppHelper.isFloatOpen() is false, rows at or above SUPER skip all of that and only pass the item
 * to block with true.
 */
package com.briteto.gamestore.module.cloud.setting

import android.widget.CheckedTextView
import app.common.AppHelper
import app.gamesetting.GameSettings
import click.DebouncedClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R

class GameSettingScreenQualityAdapter(private val block: (GameScreenQualitySetting, Boolean) -> Unit) :
    BaseQuickAdapter<GameScreenQualitySetting, BaseViewHolder>(
        R.layout.item_screen_quality,
        GameScreenQualitySetting.values().toMutableList()
    ) {
    private var selectedSetting: GameScreenQualitySetting =
        GameScreenQualitySetting.fromCode(GameSettings.screenQuality)
    /**
     * Holder of the checked row, kept so the next selection can uncheck it in place; at bind time
     * only the first matching holder is recorded.
     */
    private var checkedHolder: BaseViewHolder? = null
    override fun convert(holder: BaseViewHolder, item: GameScreenQualitySetting) {
        val cb = holder.getView<CheckedTextView>(android.R.id.checkbox)
        cb.text = item.title
        cb.isChecked = selectedSetting.code == item.code
        // text1's visibility depends on whether this row's code is at or above SUPER's.
        holder.setGone(android.R.id.text1, item.code >= GameScreenQualitySetting.SUPER.code)
        if (checkedHolder == null && selectedSetting.code == item.code) {
            checkedHolder = holder
        }
        DebouncedClick.bindClick(holder.itemView) {
            if (item.code >= GameScreenQualitySetting.SUPER.code && !AppHelper.isFloatOpen()) {
                block.invoke(item, true)
            } else if (selectedSetting != item) {
                checkedHolder?.getView<CheckedTextView>(android.R.id.checkbox)?.isChecked =
                    false
                checkedHolder = holder
                selectedSetting = item
                cb.isChecked = true
                GameSettings.applyDisplayGrade(item.code)
                block.invoke(item, false)
            }
        }
    }
}
