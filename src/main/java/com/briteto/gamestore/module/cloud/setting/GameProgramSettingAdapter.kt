/*
 * Binds GameProgramSettingItem rows. A type 3 row forwards its click to the listener; any other
 * row becomes the selected one. Selecting a row asks ProgramRepository for the program detail,
 * parses its JSON content into a CustomLayoutBean.Program, notifies the listener and then moves
 * the highlight. selectedItem and selectedHolder are shared between binding, click handlers and
 * setNewData, which preselects the row flagged isDefault == 1. activity must be set for the edit
 * action to open anything.
 */
package com.briteto.gamestore.module.cloud.setting

import android.app.Activity
import android.view.View
import app.gamesetting.GameProgramSettingItem
import app.program.ProgramRepository
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.module.cloud.CloudGameHelper
import com.briteto.roamtool.JsonUtils

class GameProgramSettingAdapter : BaseQuickAdapter<GameProgramSettingItem, BaseViewHolder>(R.layout.item_game_program_setting) {

    /**
     * Compared with == on items, so equality of GameProgramSettingItem decides which row counts as
     * selected.
     */
    private var selectedItem: GameProgramSettingItem? = null

    var listener: ProgramSettingListener? = null
    /**
     * Holds the view holder currently showing the selected background, so a click can clear that
     * highlight without rebinding the whole list.
     */
    private var selectedHolder: BaseViewHolder? = null
    var activity: Activity? = null

    override fun convert(helper: BaseViewHolder, item: GameProgramSettingItem) {


        // A type 3 row never shows the selected background, even when it equals selectedItem.
        helper.getView<View>(R.id.content_layout).setBackgroundResource(if (selectedItem == item && item.type != 3) R.drawable.bg_game_program_item_selected else R.drawable.bg_game_program_item)
        helper.setText(android.R.id.title, item.name)
        helper.setGone(R.id.item_game_program_setting_add_edit_iv, item.type == 2)

        // Only the first holder bound for the selected item is cached. setNewData clears it so
        // this check can run again.
        if (selectedHolder == null && selectedItem == item) {
            selectedHolder = helper
        }
        val programEdit = helper.getView<View>(R.id.game_program_setting)

        // With customAddType 1 the click goes to onItemClicked. With 3 the detail is loaded
        // without notifying the listener and opened for editing when activity is set. Any other
        // value does nothing.
        programEdit.bindClick {
            if (item.customAddType == 1) {
                listener?.onItemClicked(item.customAddType)
            } else if (item.customAddType == 3) {
                loadProgramDetail(item.id, false) { program ->
                    activity?.let { CloudGameHelper.editCustomLayout(it, program, 833) }
                }
            }
        }
        helper.itemView.bindClick {

            if (item.type == 3) {
                listener?.onCustomItemClicked(item.customAddType)
            } else {
                // Tapping the row that is already selected does nothing. selectedItem changes at
                // once, but the highlight moves only after the detail has loaded.
                if (selectedItem != item) {
                    selectedItem = item
                    loadProgramDetail(item.id) {
                        selectedHolder?.getView<View>(R.id.content_layout)?.setBackgroundResource(R.drawable.bg_game_program_item)
                        selectedHolder = helper
                        helper.getView<View>(R.id.content_layout)?.setBackgroundResource(R.drawable.bg_game_program_item_selected)
                    }
                }
            }
        }
    }

    /**
     * block runs only when the response has data and non-empty content; otherwise no callback
     * fires at all.
     */
    private fun loadProgramDetail(id: Int, notifyChanged: Boolean = true, block: (CustomLayoutBean.Program) -> Unit) {
        ProgramRepository.INSTANCE.getProgramDetail(id) {
            it.data?.let { data ->
                if (!data.content.isNullOrEmpty()) {
                    // The program layout is stored as JSON in the detail's content
                    val program = JsonUtils.fromJson(data.content, CustomLayoutBean.Program::class.java)
                    program.id = data.id
                    // A detail with isCustom 0 is marked as a system program; any other value is
                    // treated as custom.
                    program.system = data.isCustom == 0
                    program.programName = data.name
                    // The edit path passes false here, so opening the editor does not report a
                    // selection change.
                    if (notifyChanged) {
                        listener?.onProgramDetailLoaded(program)
                    }
                    block(program)
                }
            }
        }
    }

    override fun setNewData(data: MutableList<GameProgramSettingItem>?) {
        // Preselect the item flagged as default
        data?.firstOrNull { it.isDefault == 1 }?.let {
            selectedItem = it
        }
        // The old holders belong to data that is being replaced, so the cached one is dropped;
        // convert caches a new one when it binds the selected item.
        this.selectedHolder = null
        super.setNewData(data)
    }

    interface ProgramSettingListener {
        fun onProgramDetailLoaded(program: CustomLayoutBean.Program)
        fun onItemClicked(customAddType: Int)
        fun onCustomItemClicked(customAddType: Int)
    }
}
