/*
 * Lets the user build a combination of up to three keys from a virtual keyboard and five
 * mouse-button images, then hands a button view built from them to the caller. Keyboard presses
 * arrive through onVirtualKeyboard and mouse taps through onClick. Both check canAddCombineKey,
 * append a KeyItem to combineKeys and call updateCombineLayouts, which redraws the three slot
 * layouts from that list. Each slot removes its key through removeBlock. Saving passes combineKeys
 * to KeyLayoutFactory.createCombineButton, sends any resulting view to callback and dismisses.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.listener.KeyItem
import app.gamepad.KeyLayoutFactory
import click.bindClick
import com.android.common.widget.radius.RadiusTextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.widget.GameKeyboardCombineLayout
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualGameKeyboardView
import com.briteto.gamestore.weight.game.virtualkeyboard.OnVirtualKeyboardListener

class GameMouseCombineDialog : DialogFragment(), OnVirtualKeyboardListener, View.OnClickListener {
    // 存储已选中的组合按键列表
    private val combineKeys = mutableListOf<KeyItem>()
    /**
     * Shared by all three slot layouts, so index must be a current list position. removeAt shifts
     * later keys down, so removing index 0 from [A, B, C] leaves [B, C], and the redraw shows B, C
     * and an empty third slot.
     */
    private val removeBlock = { index: Int ->
        combineKeys.removeAt(index)
        updateCombineLayouts()
    }

    /**
     * Receives the view built in saveCombination; it is not called when the factory returns null.
     */
    var callback: ((View) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.game_popup_layout_mouse_edit_combine, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists; the dialog fills the screen with
        // no dim and a transparent background.
        dialog?.window?.apply {
            setDimAmount(0f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // 配置标题的多色SpanString
        SpanUtils.with(requireView().findViewById<TextView>(R.id.game_mouse_edit_combine_title))
            .append("点击")
            .setForegroundColor(Color.parseColor("#00BAFF"))
            .append("下方按钮添加组合键，最多可选择")
            .setForegroundColor(Color.parseColor("#CFD3DF"))
            .append("3")
            .setForegroundColor(Color.parseColor("#00BAFF"))
            .append("个按键")
            .setForegroundColor(Color.parseColor("#CFD3DF"))
            .create()
        // 清空之前的组合键
        if (combineKeys.isNotEmpty()) {
            // combineKeys is a field, so it outlives an earlier view of this same instance;
            // clearing here starts each new view with empty slots.
            combineKeys.clear()
            updateCombineLayouts()
        }
        bindListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Calling super.show on a fragment that is already added throws IllegalStateException, so
        // repeated calls are ignored.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindListeners() {
        // 关闭按钮
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_close).bindClick {
            dismissAllowingStateLoss()
        }
        // 保存按钮
        requireView().findViewById<RadiusTextView>(R.id.game_mouse_edit_combine_save).bindClick {
           saveCombination()
        }
        requireView().findViewById<VirtualGameKeyboardView>(R.id.game_mouse_edit_combine_keyboard).apply {
            release()
            setOnVirtualKeyboardListener(this@GameMouseCombineDialog)
        }
        // 设置组合键布局的移除回调
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_first).removeBlock = removeBlock
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_second).removeBlock = removeBlock
        requireView().findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_third).removeBlock = removeBlock

        // 设置点击事件
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_left).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_middle).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_right).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_up).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_combine_down).setOnClickListener(this)

    }

    /**
     * Shows a toast as a side effect when the list already holds three keys, so a fourth press
     * gives feedback and adds nothing.
     */
    private fun canAddCombineKey(): Boolean {
        if (combineKeys.size >= 3) {
            ToastUtils.showShort("最多只能添加3个组合键")
            return false
        }
        return true
    }

    override fun onVirtualKeyboard(touched: View, keyCode: Int, event: MotionEvent): Boolean {
        // Only ACTION_DOWN adds a key, so one press adds one key rather than one per motion event.
        // Returning true consumes every event, including refused ones.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!canAddCombineKey()) {
                return true
            }
            if (touched is Button) {
                val key = touched.text.toString()
                combineKeys.add(KeyItem(key, keyCode.toString()))
            } else if (touched is ImageView) {
                combineKeys.add(KeyItem(key = keyCode.toString(), drawable = touched.drawable))
            }
            updateCombineLayouts()
        }
        return true
    }

    override fun onClick(v: View) {
        if (!canAddCombineKey()) {
            return
        }
        // The full-list check runs first, so a tap on a full list shows the toast even if the view
        // has no drawable.
        val drawable = (v as? ImageView)?.drawable ?: return
        val item = when (v.id) {
            R.id.game_mouse_edit_combine_left -> {
                KeyItem(key = "mouse_left", drawable = drawable)
            }
            R.id.game_mouse_edit_combine_middle -> {
                KeyItem(key = "mouse_middle", drawable = drawable)
            }
            R.id.game_mouse_edit_combine_right -> {
                KeyItem(key = "mouse_right", drawable = drawable)
            }
            R.id.game_mouse_edit_combine_up -> {
                KeyItem(key = "mouse_up", drawable = drawable)
            }
            R.id.game_mouse_edit_combine_down -> {
                KeyItem(key = "mouse_down", drawable = drawable)
            }
            else -> null
        }
        item?.let {
            combineKeys.add(it)
            updateCombineLayouts()
        }

    }

    private fun updateCombineLayouts() {
        // Always walks all three slots. Indexes past the list end pass null name and drawable,
        // which is how a slot emptied by removal gets cleared. Safe calls on view make this a
        // no-op once the view is gone.
        for (i in 0 until 3) {
            val item = combineKeys.getOrNull(i)
            val value = item?.name
            val drawable = item?.drawable
            when (i) {
                0 -> {
                    view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_first)?.fillCombineButton(value,i,drawable)
                }
                1 -> {
                    view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_second)?.fillCombineButton(value,i,drawable)
                }
                2 -> {
                    view?.findViewById<GameKeyboardCombineLayout>(R.id.game_keyboard_edit_combine_third)?.fillCombineButton(value,i,drawable)
                }
            }
        }
    }


    private fun saveCombination() {
        // A null result leaves the dialog open with the current keys kept.
        val view = KeyLayoutFactory.createCombineButton(requireContext(), combineKeys)
        if (view == null) {
            return
        }
        callback?.invoke(view)
        dismissAllowingStateLoss()
    }

}
