/*
 * A full-screen dialog with a transparent window that hides the system bars once its view exists.
 * It shows tutorial text through KeyLabelHelper, closes when the empty area is tapped, and passes
 * taps on the rocker image to clickListener. show() does nothing while the fragment is already
 * added, so repeated calls cannot attach it twice.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.annotation.SuppressLint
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
import app.gamepad.KeyLabelHelper
import click.bindClick
import com.gyf.immersionbar.BarHide
import com.briteto.gamestore.R
import com.gyf.immersionbar.ImmersionBar

class GameDirectionRockerDialog : DialogFragment() {

    /**
     * Called on each tap of the rocker image; while it is null, those taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.game_dialog_direction_rocker_add, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // setupViews relies on requireView(), so it must run only after the view exists, as it
        // does here.
        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // Sizing is done in onStart because the dialog window is available by then; a transparent
        // background drops the default frame so only the inflated layout shows.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupViews() {
        requireView().findViewById<TextView>(R.id.game_direction_rocker_add_hide_hint).run {
            KeyLabelHelper.showTutorialText(this)
        }

        requireView().findViewById<View>(R.id.game_direction_rocker_edit_empty).run {
            // Tapping the empty area closes the dialog even if state was already saved.
            bindClick {
                dismissAllowingStateLoss()
            }
        }

        requireView().findViewById<ImageView>(R.id.game_direction_rocker).run {
            bindClick {
                clickListener?.invoke()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
