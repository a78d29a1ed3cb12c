package com.briteto.gamestore.ui.dialog

import android.content.Context
import android.view.View
import click.bindClick as clicks
import com.briteto.gamestore.R
import ee.e
import he.b
import he.c
import zd.h

/**
 * Built once on first showPopup and reused afterwards, so the report click handler is attached
 * only once.
 */
class ChatMoreMenuPopupWindows(private val context:Context,private val reportTargetId:String) {

    private var popupWindow:b?=null

    private val reportDialog:UserReportDialog by lazy {
        UserReportDialog(context,reportTargetId)
    }

    fun showPopup(v:View){
        if (popupWindow==null){
            val view=View.inflate(v.context,R.layout.item_game_user_report,null)
            val tvReport=view.findViewById<View>(R.id.text)
            tvReport.clicks {
                reportDialog.show()
                popupWindow?.c()
            }

            popupWindow = c.b(
                v.context,
                e.a(
                    v.context,
                    108
                )
            )
                .X(view)
                .F(3)
                .P(0)
                .U(true)
                .l(h.h(v.context))
        }
        // Non-null here: the branch above assigns it whenever it was still null.
        popupWindow!!.Y(v)
    }
}
