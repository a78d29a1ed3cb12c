/*
 * Shows a bottom-anchored virtual keyboard and turns each key press into a single key button view
 * passed to the caller. The caller sets the receiver with setupCallback. The keyboard listener
 * builds the view with KeyLayoutFactory.createKeyButton on every press.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.gamepad.KeyLayoutFactory
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.briteto.gamestore.R
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualGameKeyboardView

class GameMouseKeyboardDialog : DialogFragment() {
    /**
     * Can be set before or after the dialog is shown, because the listener reads the field at
     * press time; passing null makes presses produce nothing.
     */
    fun setupCallback(callback: ((View) -> Unit)?) {
        this.callback = callback
    }

    private var callback: ((View) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.game_popup_layout_mouse_edit_keyboard, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width, content height and pinned to the bottom, with no dim, so the game behind
            // stays visible.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        requireView().findViewById<VirtualGameKeyboardView>(R.id.game_mouse_edit_keyboard)
            .setOnVirtualKeyboardListener { touched, keyCode, event ->
                
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (touched is Button) {
                        // Text keys pass their label along with the key code.
                        val key = touched.text.toString()
                        callback?.invoke(
                            KeyLayoutFactory.createKeyButton(
                                requireContext(),
                                key,
                                keyCode
                            )
                        )
                    } else if (touched is ImageView) {
                        // Image keys have no text, so only keyCode is passed and the factory's
                        // default fills the label.
                        callback?.invoke(
                            KeyLayoutFactory.createKeyButton(
                                requireContext(),
                                keyCode = keyCode
                            )
                        )
                    }
                }
                // Consumes every event so the touch is not handled again elsewhere.
                return@setOnVirtualKeyboardListener true
            }
    }
}
