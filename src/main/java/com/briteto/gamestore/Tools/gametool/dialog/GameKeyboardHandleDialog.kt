/*
 * Shows a full-screen, transparent dialog of gamepad controls: sticks, triggers, shoulder keys,
 * start and back, the face buttons A, B, X and Y, two custom blocks and the direction pad. It
 * reports which one the user tapped. onCreateView inflates the layout, and onViewCreated hides the
 * system bars and calls setupViews. setupViews fills the hint text and then registerListener binds
 * debounced clicks. Every control shares clickListener, which turns the view's String tag into a
 * KeyboardHandleType and hands it to typeListener. Tapping the blank area dismisses the dialog,
 * and show skips the call when the instance is already attached.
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
import click.DebouncedClick
import com.gyf.immersionbar.BarHide
import com.briteto.gamestore.R
import app.gamepad.KeyLabelHelper
import statusbar.StatusBarUtils

/**
 * 键盘方案 操纵杆、扳机键和方向键的自定义对话框
* */
class GameKeyboardHandleDialog : DialogFragment() {
    /**
     * Set by the caller to receive the chosen type. While it is null, taps on controls do nothing.
     * It is a plain property, not saved state, so a recreated dialog starts with null.
     */
    var typeListener: ((KeyboardHandleType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_game_keyboard_edit_handle, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the dialog window exists by then. MATCH_PARENT plus a
        // transparent background lets the layout's own blank view cover the whole screen and catch
        // dismiss taps.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the system bars for this dialog before the views are wired.
        StatusBarUtils.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR).init()
        setupViews()
    }

    /**
     * 点击事件处理类型监听
     * [KeyboardHandleType]
     */
    private val clickListener: (View) -> Unit = { view->
        (view.tag as? String)?.takeIf { it.isNotEmpty() }?.let {
            // The tag is the only link between a view and its type. A view whose tag is null, not
            // a String, or empty never reaches fromType and is ignored.
            val type = KeyboardHandleType.fromType(it)
            typeListener?.invoke(type)
        }
    }

    private fun setupViews() {
        // 提示文本
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_hide_hint).apply {
            // KeyLabelHelper writes the tutorial text into the hint TextView.
            KeyLabelHelper.showTutorialText(this)
        }
        // Uses requireView, so it must run after onCreateView has returned a view, which is why it
        // is reached from onViewCreated.
        registerListener()
    }

    private fun registerListener() {
        // 点击空白处关闭对话框
        requireView().findViewById<View>(R.id.game_keyboard_edit_handle_empty).apply {
            DebouncedClick.bindClick(this) {
                // Allowing state loss lets this tap close the dialog even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }

        // 开始
        requireView().findViewById<ImageView>(R.id.game_keyboard_edit_handle_start).apply {
            // Picking a control does not close the dialog. Closing is left to the blank-area tap
            // or to whoever handles typeListener.
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 后退
        requireView().findViewById<ImageView>(R.id.game_keyboard_edit_handle_back).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 左侧摇杆键
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_ls).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 右侧摇杆键
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_rs).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 左扳机
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_lt).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 左肩键
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_lb).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 右扳机
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_rt).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 右肩键
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_rb).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 自定义操作Rl块
        requireView().findViewById<ImageView>(R.id.game_keyboard_custom_edit_rl).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }
        // 自定义操作Rr块
        requireView().findViewById<ImageView>(R.id.game_keyboard_custom_edit_rr).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        } // 自定义操作 方向键
        requireView().findViewById<ImageView>(R.id.game_keyboard_custom_edit_direction).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }

        // 按钮 A
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_a).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }
        // 按钮 B
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_b).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }
        // 按钮 X
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_x).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }
        // 按钮 Y
        requireView().findViewById<TextView>(R.id.game_keyboard_edit_handle_y).apply {
            DebouncedClick.bindClick(this, action = clickListener)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips the fragment transaction when this instance is already added, so a second call
        // does not add it again.
        if (!isAdded)
            super.show(manager, tag)
    }
}
