/*
 * Shows every GameFullScreenSetting as a checkable row, with the initial choice read from
 * GameSettings.fullScreen. Tapping an unchecked row unchecks the cached row and checks the tapped
 * one. It then applies the code through GameSettings.applyFullScreen, stores the mode in
 * ScreenScaleConfig.scaleMode and calls onSettingSelected.
 */
package com.briteto.gamestore.module.cloud.setting

import android.widget.CheckedTextView
import app.gamesetting.GameSettings
import app.program.ScreenScaleConfig
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R

class GameSettingFullScreenAdapter(private val onSettingSelected: (GameFullScreenSetting) -> Unit) :
    BaseQuickAdapter<GameFullScreenSetting, BaseViewHolder>(R.layout.item_simple_check_view, GameFullScreenSetting.values().toMutableList()) {

    /**
     * The holder of the checked row is cached on its first bind so a click can uncheck it
     * directly.
     */
    private var selectedHolder: BaseViewHolder? = null
    /**
     * The initial selection comes from GameSettings.fullScreen. A stored code with no match shows
     * as ORIGINAL_SCALE.
     */
    private var selectedSetting: GameFullScreenSetting = GameFullScreenSetting.fromCode(GameSettings.fullScreen)

    override fun convert(helper: BaseViewHolder, item: GameFullScreenSetting) {
        val chk = helper.getView<CheckedTextView>(android.R.id.checkbox)
        chk.text = item.title
        chk.isChecked = selectedSetting.code == item.code
        if (selectedHolder == null && selectedSetting.code == item.code) {
            selectedHolder = helper
        }

        helper.itemView.bindClick {
            // Tapping the row that is already checked reapplies nothing and skips the callback.
            if (selectedSetting != item) {
                selectedHolder?.getView<CheckedTextView>(android.R.id.checkbox)?.isChecked = false
                selectedHolder = helper
                selectedSetting = item
                chk.isChecked = true
                GameSettings.applyFullScreen(item.code)
                ScreenScaleConfig.scaleMode = item
                onSettingSelected.invoke(item)
            }
        }

    }


}
