/*
 * Builds a drop-down "more" menu for the keyboard layout editor and turns menu taps into integer
 * codes passed to callback. The popup is built lazily on the first showAt. Which items it shows is
 * fixed by keyboardMode, editing and program, all constructor vals. Modify reports 1 at once. Mode
 * change (2), rollback (3) and delete (4) first go through a confirm dialog, and the popup is
 * dismissed after every tap.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import app.dialog.MessageDialog
import popup.PopupBuilder
import popup.PopupBuilderFactory
import util.DensityUtil

/**
 * 更多菜单
 */
class GameKeyboardMenuPopup(private val context: Context, private val keyboardMode: Boolean, private val editing: Boolean, private val program: CustomLayoutBean.Program?, private val callback:((Int) -> Unit)?) : View.OnClickListener {

    /** 弹出更多设置的Popup */
    private val menuPopup: PopupBuilder by lazy {
        val view = View.inflate(context, R.layout.popup_menu_game_keyboard_edit, null)
        view.findViewById<TextView>(R.id.game_keyboard_edit_menu_changeMode).setOnClickListener(this@GameKeyboardMenuPopup)
        view.findViewById<TextView>(R.id.game_keyboard_edit_menu_rollback).setOnClickListener(this@GameKeyboardMenuPopup)
        // Only the label depends on keyboardMode; the click handling is the same in both modes.
        view.findViewById<TextView>(R.id.game_keyboard_edit_menu_changeMode).text = if (keyboardMode) "转换键鼠模式" else "转换手柄模式"
        if (editing) {
            view.findViewById<TextView>(R.id.game_keyboard_edit_menu_modify).visibility = View.VISIBLE
            // A null program is treated like a system one, so delete and rollback are hidden and
            // cannot be tapped.
            if (program.let { it == null || it.isSystem() }) {
                view.findViewById<TextView>(R.id.game_keyboard_edit_menu_delete).visibility = View.GONE
                view.findViewById<TextView>(R.id.game_keyboard_edit_menu_rollback).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.game_keyboard_edit_menu_delete).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.game_keyboard_edit_menu_rollback).visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.game_keyboard_edit_menu_modify).setOnClickListener(this@GameKeyboardMenuPopup)
            view.findViewById<TextView>(R.id.game_keyboard_edit_menu_delete).setOnClickListener(this@GameKeyboardMenuPopup)
        } else {
            // Rollback is not hidden in this branch. Outside editing it keeps its default
            // visibility and the listener set above.
            view.findViewById<TextView>(R.id.game_keyboard_edit_menu_modify).visibility = View.GONE
            view.findViewById<TextView>(R.id.game_keyboard_edit_menu_delete).visibility = View.GONE
        }
        // offsetY is negative, so the popup is pulled 40dp up over the anchor instead of sitting
        // fully below it. offsetX nudges it 3dp sideways.
        val offset = DensityUtil.dpToPx(40f)
        PopupBuilderFactory.create(context)
            .contentView(view)
            .gravity(1)
            .offsetX(DensityUtil.dpToPx(3f))
            .offsetY(-offset)
            .dimAmount(0.7f)
            .focusable(false)
            .cornerRadius(DensityUtil.dpToPx(3f))
            .clippingEnabled(true)
            .outsideTouchable(false)
    }

    fun showAt(v: View) {
        // The first call builds the popup through lazy; later calls reuse that same instance.
        menuPopup.showAsDropDown(v)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.game_keyboard_edit_menu_changeMode -> {
                // 转换手柄或者键鼠模式
                showConfirm(
                    title = if (keyboardMode) "切换键鼠方案" else "切换手柄方案",
                    message = "切换为${if (keyboardMode) "键鼠方案" else "手柄方案"}，当前方案将不会保存，是否继续？"
                ) { callback?.invoke(2) }
            }
            R.id.game_keyboard_edit_menu_modify -> {
                // Modify has no confirm step.
                callback?.invoke(1)
            }
            R.id.game_keyboard_edit_menu_delete -> {
                // 删除当前方案
                showConfirm(
                    title = "删除方案",
                    message = "删除后将无法恢复，是否继续？"
                ) { callback?.invoke(4) }
            }
            R.id.game_keyboard_edit_menu_rollback -> {
                // 还原默认方案
                showConfirm(
                    title = "还原默认方案",
                    message = "还原默认方案，将清空当前方案所有配置，是否继续？"
                ) { callback?.invoke(3) }
            }
        }
        // Runs for every tap, before any confirm dialog is answered, so the menu is already closed
        // while the confirmation is open.
        menuPopup.dismiss()
    }

    class ConfirmCallback(private val action: (() -> Unit)?) : MessageDialog.ResultCallback {
        override fun onConfirm() { /* do nothing */ }
        override fun cancel() { /* do nothing */ }
        /**
         * The action runs only on the onOther result; onConfirm and cancel ignore it.
         */
        override fun onOther() { action?.invoke() }
    }

    private fun showConfirm(title: String, message: String, onConfirm: () -> Unit) {
        // Passes the cancel and continue labels and wraps the action in ConfirmCallback, so
        // callback fires only when the dialog reports onOther.
        MessageDialog(
            context,
            title,
            message,
            "取消",
            "继续",
            false,
            false,
            ConfirmCallback(onConfirm)
        )
    }
}
