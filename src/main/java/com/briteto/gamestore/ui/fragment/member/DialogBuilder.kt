/*
 * Configures the QMUI custom dialog shell for GameMemberOpenDialog and hands the created dialog
 * back to its owner to wire up the views.
 */
package com.briteto.gamestore.ui.fragment.member

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import util.dpToPx

class DialogBuilder(
    private val owner: GameMemberOpenDialog,
    context: Context
) : QMUIDialog.CustomDialogBuilder(context) {
    override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
        // The width is at least 465dp and is capped at 95% of the available space.
        rootLayout.setMinWidth((465f).dpToPx())
        rootLayout.setMaxPercent(0.95f)
    }

    override fun onAfterCreate(dialog: QMUIDialog, rootLayout: QMUIDialogRootLayout, context: Context) {
        owner.setupViews(dialog, rootLayout)
    }
}
