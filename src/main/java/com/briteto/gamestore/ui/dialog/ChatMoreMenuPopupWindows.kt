/*
 * Shows a small popup above a given view with a single report entry. Tapping that entry opens a
 * report dialog for reportTargetId and closes the popup. The popup is built on the first showPopup
 * call and reused after that. The report dialog is only created on the first tap.
 */
package com.briteto.gamestore.ui.dialog

import android.content.Context
import android.view.View
import click.bindClick
import com.briteto.gamestore.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.skin.QMUISkinManager

class ChatMoreMenuPopupWindows(private val context:Context,private val reportTargetId:String) {

    private var popupWindow:QMUIPopup?=null

    private val reportDialog:UserReportDialog by lazy {
        UserReportDialog(context,reportTargetId)
    }

    fun showPopup(v:View){
        // Built only once, so later calls reuse the same popup, layout and click handler rather
        // than inflating again.
        if (popupWindow==null){
            val view=View.inflate(v.context,R.layout.item_game_user_report,null)
            val tvReport=view.findViewById<View>(R.id.text)
            tvReport.bindClick {
                reportDialog.show()
                // Safe-call because the listener is wired before popupWindow is assigned, though
                // it only runs after assignment.
                popupWindow?.dismiss()
            }

            popupWindow = QMUIPopups.popup(
                v.context,
                QMUIDisplayHelper.dp2px(
                    v.context,
                    108
                )
            )
                .view(view)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(v.context))
        }
        // Non-null here because the branch above assigns it whenever it was null.
        popupWindow!!.show(v)
    }
}
