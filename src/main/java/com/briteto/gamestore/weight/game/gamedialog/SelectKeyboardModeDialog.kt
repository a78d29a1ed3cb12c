/*
 * Shows a full-screen dialog with two icons; tapping either one opens the key-mouse or gamepad
 * layout editor for result with isEdit false, then runs the optional block callback and closes the
 * dialog.
 */
package com.briteto.gamestore.weight.game.gamedialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.android.common.widget.CustomDialog
import com.briteto.gamestore.R
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity

class SelectKeyboardModeDialog(private val context: Context) : View.OnClickListener {

    companion object {
        /**
         * Request code the launching Activity gets back in onActivityResult from either editor.
         */
        const val REQUEST_CODE_KEYBOARD_MODE_EDIT = 833
    }

    private val dialog =
        CustomDialog(context, R.style.ProgramChoiceDialog, R.layout.dialog_select_keyboard_mode, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER).apply {
            // The qualified this registers the outer class as listener, since plain this inside
            // apply is the dialog.
            findViewById<View>(android.R.id.icon1).setOnClickListener(this@SelectKeyboardModeDialog)
            findViewById<View>(android.R.id.icon2).setOnClickListener(this@SelectKeyboardModeDialog)
        }

    var block: (() -> Unit)? = null

    fun show() {
        if (dialog.isShowing) {
            return
        }
        dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onClick(v: View) {
        val intent = Intent()
        intent.putExtra("isEdit", false)
        when (v.id) {
            android.R.id.icon1 -> intent.setClass(context, CustomKeyMouseLayoutActivity::class.java)
            android.R.id.icon2 -> intent.setClass(context, CustomGamePadLayoutActivity::class.java)
        }
        // Component is set only for the two icons; the cast fails unless the context is an
        // Activity.
        if (intent.component != null) {
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_KEYBOARD_MODE_EDIT)
        }

        block?.invoke()

        dismiss()
    }
}
