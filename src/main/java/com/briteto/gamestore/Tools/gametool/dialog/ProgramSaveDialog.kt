/*
 * Builds a modal text-entry dialog whose title, hint, starting text and length limit all come from
 * ProgramSaveParams. The dialog is created on first access to dialog. The show method stores the
 * validator and then displays the dialog, so the validator used on confirm is whichever one the
 * most recent show call passed. A nested TextWatcher cuts the input back whenever its weighted
 * display width exceeds maxLength, where wide characters count as two. The confirm button trims
 * the text, shows a toast when it is empty or too long, and otherwise asks the validator before
 * dismissing.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import click.bindClick
import com.blankj.utilcode.util.KeyboardUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.gametool.dialog.ProgramSaveParams
import utils.ToastUtils
import util.DensityUtil
import java.util.Locale

class ProgramSaveDialog(
    private val activity: Context,
    private val params: ProgramSaveParams
) {

    /**
     * The limit is applied as a raw char count by the input filter and as a weighted width by the
     * watcher.
     */
    private val maxLength: Int = params.maxLength
    /**
     * A false return keeps the dialog open; a null validator lets confirm dismiss.
     */
    private var validator: ((String) -> Boolean)? = null

    /**
     * Built once and reused, so a later show call redisplays the same view with whatever text it
     * still holds.
     */
    val dialog: QMUIDialog by lazy {
        object : QMUIDialog.CustomDialogBuilder(activity) {
            override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
                rootLayout.setMinWidth(DensityUtil.dp2px(275F))
            }

            override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View? {
                return super.onCreateContent(dialog, parent, context)?.apply {
                    findViewById<TextView>(android.R.id.title).run {
                        text = params.title
                    }
                    findViewById<TextView>(android.R.id.text1).run {
                        text = String.format(Locale.getDefault(), "最多可输入%d个字符", maxLength)
                    }
                    val editText = findViewById<EditText>(R.id.etContent)
                    editText.run {
                        hint = params.hintText
                        // LengthFilter only caps the number of chars; the watcher enforces the
                        // stricter weighted width.
                        filters = arrayOf(InputFilter.LengthFilter(maxLength))
                        setText(params.text)
                        val watcher = LengthLimitWatcher(this, this@ProgramSaveDialog)
                        addTextChangedListener(watcher)
                        addTextChangedListener(watcher)
                        // Hiding the keyboard on dismiss covers both the cancel and the confirm
                        // paths.
                        dialog.setOnDismissListener {
                            KeyboardUtils.hideSoftInput(this)
                        }
                    }
                    findViewById<View>(R.id.btn_cancel).run {
                        bindClick {
                            dialog.dismiss()
                        }
                    }
                    findViewById<View>(R.id.btn_sure).run {
                        bindClick {
                            val text = editText.text.toString().trim()
                            when {
                                // When the trimmed text is empty, the title is shown as the
                                // prompt.
                                text.isEmpty() -> ToastUtils.show(params.title)
                                text.length > maxLength -> ToastUtils.show("最多可输入${maxLength}个字")
                                else -> {
                                    if (validator?.invoke(text) == false) return@bindClick
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
            .setLayout(R.layout.program_save_dialog)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    fun show(validator: ((String) -> Boolean)?) {
        this.validator = validator
        dialog?.also {
            if (!it.isShowing) it.show()
        }
    }

    private class LengthLimitWatcher(
        private val view: EditText,
        private val dialog: ProgramSaveDialog
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Drops chars from the end one at a time until the width fits. For example, with maxLength
         * 4, "ab中文" has width 6, and the first cut "ab中" has width 4, so it is kept. The setText
         * call runs this method again, but the new text already fits, so it stops there.
         */
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            val s = text.toString()
            if (dialog.displayWidth(s) > dialog.maxLength) {
                for (i in s.indices) {
                    val subString = s.subSequence(0, s.length - i - 1).toString()
                    if (dialog.displayWidth(subString) <= dialog.maxLength) {
                        view.setText(subString)
                        view.setSelection(subString.length)
                        return
                    }
                }
            }
        }
    }

    /**
     * Sums a weight per char: 2 for codes in 913 until 65510, 1 for 0..255 and 0 otherwise. For
     * example, "a中" gives 3.
     */
    private fun displayWidth(text: String): Int {
        var displayWidth = 0
        text.toCharArray().forEach {
            displayWidth += when (it.toInt()) {
                in 913 until 65510 -> 2 // 中文及全角字符
                in 0..255 -> 1 // 英文及数字等
                else -> 0
            }
        }
        return displayWidth
    }
}
