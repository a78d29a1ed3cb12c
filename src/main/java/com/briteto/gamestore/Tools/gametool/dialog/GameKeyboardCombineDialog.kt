/*
 * A full-screen dialog for building a combination of up to three gamepad keys. Ten key buttons
 * append their tagged key to selectedKeys, and three slot layouts display the list through
 * refreshLayouts and share removeBlock for deleting entries. Saving maps the keys to KeyItems,
 * asks KeyLayoutFactory for a combine button view, hands that view to resultCallback and
 * dismisses. selectedKeys is the single source of truth: every change to it is followed by
 * refreshLayouts.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.gamepad.KeyLayoutFactory
import app.listener.KeyItem
import click.bindClick
import com.android.common.widget.radius.RadiusTextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.widget.GameKeyboardCombineLayout
import com.briteto.gamestore.weight.game.TBBtnView
import com.gyf.immersionbar.ImmersionBar

class GameKeyboardCombineDialog : DialogFragment() {

    /**
     * Ordered selection with at most three entries; index i is shown in slot i.
     */
    private val selectedKeys = mutableListOf<KeyboardHandleType>()
    var resultCallback: ((View) -> Unit)? = null

    /**
     * Removing an entry shifts the later entries forward, so [LT, A, X] with index 1 removed
     * becomes [LT, X], and the third slot is refilled with null.
     */
    private val removeBlock = { index: Int ->
        selectedKeys.removeAt(index)
        refreshLayouts()
    }

    /**
     * Reads the key type from the tapped button's tag and ignores null or empty tags. A fourth
     * pick only shows a toast; nothing checks for duplicates, so the same key can fill several
     * slots.
     */
    private val blockClickHandler: (View) -> Unit = { view ->
        val keyStr = view.tag as? String
        if (!keyStr.isNullOrEmpty()) {
            val key = KeyboardHandleType.fromType(keyStr)
            if (selectedKeys.size >= 3) {
                ToastUtils.showShort("最多只能添加3个组合键")
            } else {
                selectedKeys.add(key)
                refreshLayouts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.game_dialog_key_setting_combine_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // Highlight and default colours alternate in the title spans.
        val highlightColor = Color.parseColor("#00BAFF")
        val defaultColor = Color.parseColor("#CFD3DF")

        val titleText = SpanUtils.with(requireView().findViewById<TextView>(R.id.game_keyboard_edit_combine_title))
            .append("点击").setForegroundColor(highlightColor)
            .append("下方按钮添加组合键，最多可选择").setForegroundColor(defaultColor)
            .append("3").setForegroundColor(highlightColor)
            .append("个按键").setForegroundColor(defaultColor)

        // create() sets the built span text onto the title TextView.
        titleText.create()

        // Fields outlive the view, so a selection left from an earlier display of this instance is
        // cleared and the slots are redrawn empty.
        if (selectedKeys.isNotEmpty()) {
            selectedKeys.clear()
            refreshLayouts()
        }

        bindListeners()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    fun bindListeners() {
        val closeButton = requireView().findViewById<ImageView>(R.id.game_keyboard_edit_combine_close)
        closeButton.bindClick {
            dismissAllowingStateLoss()
        }

        val saveButton = requireView().findViewById<RadiusTextView>(R.id.game_keyboard_edit_combine_save)
        saveButton.bindClick {
            submitCombine()
        }

        val buttonIds = listOf(
            R.id.game_keyboard_edit_combine_lt,
            R.id.game_keyboard_edit_combine_lb,
            R.id.game_keyboard_edit_combine_rt,
            R.id.game_keyboard_edit_combine_rb,
            R.id.game_keyboard_edit_combine_ls,
            R.id.game_keyboard_edit_combine_rs,
            R.id.game_keyboard_edit_combine_a,
            R.id.game_keyboard_edit_combine_b,
            R.id.game_keyboard_edit_combine_x,
            R.id.game_keyboard_edit_combine_y
        )

        // All ten buttons share one handler, which tells them apart only by their tags.
        buttonIds.forEach { id ->
            requireView().findViewById<TBBtnView>(id).bindClick(block = blockClickHandler)
        }

        // All three slots share the same removal callback.
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_first).removeBlock = removeBlock
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_second).removeBlock = removeBlock
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_third).removeBlock = removeBlock
    }

    private fun refreshLayouts() {
        // Every slot is redrawn on each call; when fewer than three keys are selected, the
        // remaining slots receive a null key.
        for (i in 0 until 3) {
            val key = selectedKeys.getOrNull(i)?.type

            when (i) {
                0 -> {
                    (view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_first))?.run {
                        fillCombineButton(key, i)
                    }
                }
                1 -> {
                    (view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_second))?.run {
                        fillCombineButton(key, i)
                    }
                }
                2 -> {
                    (view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_third))?.run {
                        fillCombineButton(key, i)
                    }
                }
            }
        }
    }

    /**
     * An empty selection is still submitted and yields an empty KeyItem list.
     */
    private fun submitCombine() {
        val keyList = selectedKeys.map {
            // Each KeyItem carries the key type and its keycode as a string.
            KeyItem(it.type, it.keycode.toString())
        }

        val layout = KeyLayoutFactory.createCombineButton(requireContext(), keyList)

        // When the factory returns null, the callback is skipped and the dialog stays open with
        // the selection unchanged.
        if (layout != null) {
            resultCallback?.invoke(layout)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
