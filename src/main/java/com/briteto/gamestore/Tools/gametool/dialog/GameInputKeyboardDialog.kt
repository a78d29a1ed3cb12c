/*
 * A full-width keyboard dialog pinned to the bottom of the screen, with no dimming, that hosts a
 * VirtualInputKeyboardView and sends its key events to keyboardListener. create() stores whether
 * the account assistant entry is visible in the fragment arguments, and onViewCreated reads that
 * flag back. The keyboard root is padded on one side only, using the status bar height, or 0 in
 * full screen. onViewCreated chooses that side from the screen rotation, and callers can change it
 * later through applyPadding. show() skips redundant calls and swallows exceptions from showing.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.gamesetting.GameSettings
import com.briteto.gamestore.weight.game.virtualkeyboard.OnVirtualKeyboardListener
import com.gyf.immersionbar.BarHide
import com.briteto.gamestore.R
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualInputKeyboardView
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils

class GameInputKeyboardDialog : DialogFragment() {

    var keyboardListener: OnVirtualKeyboardListener? = null
    var assistantClickListener: (() -> Unit)? = null

    /**
     * The side to pad, where true means left; onViewCreated overwrites it for rotations 0, 90, 180
     * and 270.
     */
    private var isPaddingLeft = true

    companion object {
        private const val ARG_SHOW_ASSISTANT = "extra_show_assistant"

        /**
         * The flag goes into arguments rather than a field, so it is still there when the fragment
         * is recreated.
         */
        fun create(showAssistant: Boolean): GameInputKeyboardDialog {
            return GameInputKeyboardDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_ASSISTANT, showAssistant)
                }
            }
        }

        /** The name the callers use: the account assistant entry shows when asked (no argument hides it). */
        @JvmOverloads
        fun newInstance(showAssistant: Boolean = false): GameInputKeyboardDialog = create(showAssistant)
    }

    /**
     * Same effect as assigning keyboardListener directly.
     */
    fun setVirtualKeyboardListener(listener: OnVirtualKeyboardListener?) {
        keyboardListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.game_dialog_input_keyboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .transparentBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // Screen rotation in degrees decides which side gets the padding; other values keep the current side
        when (ScreenUtils.getScreenRotation(requireActivity())) {
            // For example, at rotation 0 the padding goes on the right side.
            0 -> {
                isPaddingLeft = false
            }
            90, 180 -> {
                isPaddingLeft = true
            }
            270 -> {
                isPaddingLeft = false
            }
        }
        // The view exists at this point, so the padding is applied now: at rotation 90 outside
        // full screen, the root gets the status bar height on its left.
        applyPadding(isPaddingLeft)

        // With no listener set, the lambda returns false, so every key event is reported as not
        // handled.
        requireView().findViewById<VirtualInputKeyboardView>(R.id.game_input_keyboard)
            .setOnVirtualKeyboardListener { view, key, event ->
                keyboardListener?.onVirtualKeyboard(view, key, event) ?: false
            }

        view.findViewById<TextView>(R.id.game_input_account_assistant).setOnClickListener {
            assistantClickListener?.invoke()
        }

        // Missing arguments or a missing key both give false, which hides the assistant entry.
        val assistantArg = arguments?.getBoolean(ARG_SHOW_ASSISTANT, false) == true
        requireView().findViewById<TextView>(R.id.game_input_account_assistant).isVisible = assistantArg

        // A tap outside the window cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()

        // Wrapped height, bottom gravity and zero dim keep the keyboard at the bottom edge and
        // leave the screen behind it undimmed.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setDimAmount(0f)
        }
    }

    /**
     * Stores the side even when the view is gone, but only pads once the view exists. Full screen
     * pads by 0; otherwise the value comes from BarUtils.getStatusBarHeight(). Only one side is padded, and the other side
     * is reset to 0.
     */
    fun applyPadding(isLeft: Boolean) {
        // The side is stored before the view lookup, so a call made before the view exists still
        // takes effect at the next onViewCreated unless rotation overrides it.
        isPaddingLeft = isLeft

        val keyBoardRootPadding = if (GameSettings.fullScreen == GameFullScreenSetting.FULL_SCREEN.code) {
            0
        } else {
            BarUtils.getStatusBarHeight()
        }

        // Both branches also set the opposite side to 0, which removes padding left from a
        // previous call.
        if (isLeft) {
            view?.findViewById<LinearLayout>(R.id.game_input_keyboard_root)?.setPadding(
                keyBoardRootPadding, 0, 0, 0
            )
        } else {
            view?.findViewById<LinearLayout>(R.id.game_input_keyboard_root)?.setPadding(
                0, 0, keyBoardRootPadding, 0
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception thrown while showing is swallowed, so a failed show leaves the dialog
        // hidden and reports nothing.
        try {
            // Only show again when added but the dialog exists and is hidden
            if (isAdded && dialog?.isShowing != false) {
                return
            }
            // Reached when the fragment is not added, or when it is added and its dialog is
            // hidden.
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
