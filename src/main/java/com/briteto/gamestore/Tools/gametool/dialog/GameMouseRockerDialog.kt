/*
 * Offers mouse buttons and two joystick images and reports which one was tapped. Each tappable
 * view carries a String tag that clickListener resolves with MouseType.findByTitle; the matching
 * type and the tapped view go to callback. Tapping the empty area dismisses the dialog, while
 * picking an item leaves it open.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.gamepad.KeyLabelHelper
import click.bindClick
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.briteto.gamestore.R

class GameMouseRockerDialog : DialogFragment() {
    /**
     * Gets the resolved MouseType and the view that was tapped, so the caller can read the view's
     * position or image.
     */
    var callback: ((MouseType, View) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.game_popup_layout_mouse_edit_rocker, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Fills the screen so the empty background view can catch taps outside the choices.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        setupViews()
    }

    private fun setupViews(){
        KeyLabelHelper.showTutorialText(requireView().findViewById<TextView>(R.id.game_mouse_edit_add_hide_hint))
        // The only path in this class that closes the dialog.
        requireView().findViewById<View>(R.id.game_mouse_edit_mouse_rocker_empty).bindClick {
            dismissAllowingStateLoss()
        }

        // Each view's tag string selects the MouseType and must match a type that
        // MouseType.findByTitle knows.
        requireView().findViewById<AppCompatTextView>(R.id.iv_mouse_down).bindClick(onClick = clickListener)
        requireView().findViewById<AppCompatTextView>(R.id.iv_mouse_middle).bindClick(onClick = clickListener)
        requireView().findViewById<AppCompatTextView>(R.id.iv_mouse_up).bindClick(onClick = clickListener)
        requireView().findViewById<AppCompatTextView>(R.id.iv_mouse_right).bindClick(onClick = clickListener)
        requireView().findViewById<AppCompatTextView>(R.id.iv_mouse_left).bindClick(onClick = clickListener)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_add_rocker_left).bindClick(onClick = clickListener)
        requireView().findViewById<ImageView>(R.id.game_mouse_edit_add_rocker_right).bindClick(onClick = clickListener)
    }

    /**
     * Property initializers run at construction, so this is set before setupViews uses it in
     * onViewCreated. A missing, non-String or empty tag, or a title findByTitle does not know, is
     * ignored without feedback.
     */
    private val clickListener = { view: View ->
        val type = view.tag as? String
        if (!type.isNullOrEmpty()) {
            MouseType.findByTitle(type)?.let { mouseType ->
                callback?.invoke(mouseType, view)
            }
        }
    }
}
