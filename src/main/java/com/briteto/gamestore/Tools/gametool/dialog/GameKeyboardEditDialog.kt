/*
 * Shows a dialog for editing one on-screen game key, described by a ViewData passed in through
 * createInstance's arguments. The dialog previews the key and lets the user rename, delete, resize
 * and change the key's action, reporting each change to the KeyboardEditActionCallback listener.
 * Setup runs once in onViewCreated: layoutButton fixes the preview's text, rotation, base size,
 * constraints and background, registerListeners wires the controls, and applyZoom sizes the
 * preview. The seek bar then drives applyZoom through onProgressChanged, which writes the new
 * width, height and zoomMultiple back into viewData. The root view is kept when the view is
 * destroyed and reused, and the viewCreated flag stops setup from repeating on it.
 */
package com.briteto.gamestore.Tools.gametool.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import click.bindClick
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.ViewData
import com.briteto.gamestore.Tools.gametool.CustomLayout.Keycode
import com.briteto.gamestore.Tools.widget.GameKeyboardCombineLayout
import com.briteto.gamestore.Tools.widget.seekbar.BubbleSeekBar
import app.gamepad.KeyLabelHelper
import com.briteto.gamestore.Tools.gametool.dialog.ProgramSaveParams
import android.widget.RadioGroup
import com.briteto.gamestore.weight.game.custom.TBBtnLayout
import view.util.ViewUtils
import util.DensityUtil
import kotlin.math.abs

class GameKeyboardEditDialog : DialogFragment(), BubbleSeekBar.OnProgressChangedListener {
    /**
     * Receives rename, delete, zoom and action changes; every call is null-safe, so without a
     * listener the dialog still updates its own state.
     */
    var listener: KeyboardEditActionCallback? = null
    /**
     * These getters search the view tree on every access through requireView, so they only work
     * between onCreateView and onDestroyView.
     */
    private val game_keyboard_edit_keyboard_mode: View get() = requireView().findViewById(R.id.game_keyboard_edit_keyboard_mode)
    private val game_keyboard_edit_rename: View get() = requireView().findViewById(R.id.game_keyboard_edit_rename)
    private val game_keyboard_edit_delete: View get() = requireView().findViewById(R.id.game_keyboard_edit_delete)
    private val game_keyboard_edit_seekBar: BubbleSeekBar get() = requireView().findViewById(R.id.game_keyboard_edit_seekBar)
    private val game_keyboard_edit_keyboard_action_rdg: RadioGroup get() = requireView().findViewById(R.id.game_keyboard_edit_keyboard_action_rdg)
    private val game_keyboard_edit_btn: TBBtnLayout get() = requireView().findViewById(R.id.game_keyboard_edit_btn)
    private val game_keyboard_edit_combine_layout: LinearLayout get() = requireView().findViewById(R.id.game_keyboard_edit_combine_layout)
    /**
     * Kept after the view is destroyed so that onCreateView can hand the same view back instead of
     * inflating again.
     */
    private var rootView: View? = null
    /**
     * Offset of the seek bar from its neutral step, progress minus 5; 0 means the preview keeps
     * its base size.
     */
    var zoomLevel = 0
    /**
     * Preview size in pixels at zoom 0, set in layoutButton; it stays 0 when the button's layout
     * params are not ConstraintLayout params, and every zoomed size is then 0 too.
     */
    var baseSize = 0
    /**
     * Working key name; it stays null until layoutButton copies viewData.btnText into it or the
     * user renames the key.
     */
    var text: String? = null
    /**
     * Last action reported to the listener; starting at 0 means the join action is never reported
     * on open.
     */
    var actionType = 0
    var viewCreated = false

    private val viewData: ViewData
        get() = viewDataLazy.value
    /**
     * Arguments are read on first use only; a dialog created without them edits a default
     * ViewData.
     */
    private val viewDataLazy = lazy {
        arguments?.getParcelable<ViewData>("extra_view_data") ?: ViewData()
    }
    /**
     * Seek bar position, where 5 is the neutral step.
     */
    private var progress = 5

    override fun onProgressChanged(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float,
        fromUser: Boolean
    ) {
        // Repeated reports of the same position are dropped, so the listener never hears the same
        // zoom twice in a row.
        if (this.progress == progress) {
            return
        }
        this.progress = progress
        applyZoom(progress)

        // applyZoom has already updated zoomLevel, so for example a progress of 7 is reported as
        // onZoomMultiple(2).
        listener?.onZoomMultiple(zoomLevel)
    }

    /**
     * Left empty, like getProgressOnFinally, because only the continuous onProgressChanged reports
     * change the zoom.
     */
    override fun getProgressOnActionUp(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float
    ) {
    }

    override fun getProgressOnFinally(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float,
        fromUser: Boolean
    ) {
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 复用已有视图时先从旧父布局移除，没有父布局时重新加载
        rootView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        } ?: let {
            // Inflated against the container without attaching, since the DialogFragment attaches
            // the returned view itself.
            rootView =
                inflater.inflate(R.layout.dialog_game_custom_keyboard_edit_layout, container, false)
        }
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved with the dialog's state; a freshly inflated view always runs its setup.
        outState.putBoolean(
            "view_created",
            viewCreated
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Type 0 keys get a 462x246 dp window and all other types 360x222 dp; the transparent
            // background leaves only the layout's own drawing visible.
            if (viewData.type == 0) {
                setLayout(DensityUtil.dp2px(462f), DensityUtil.dp2px(246f))
            } else {
                setLayout(DensityUtil.dp2px(360f), DensityUtil.dp2px(222f))
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the once-only guard, so the system bars are hidden again each time a reused
        // view is shown.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // A reused root view keeps its earlier setup, so initialisation runs once per instance.
        if (viewCreated) {
            return
        }

        viewCreated = true

        val type = viewData.type
        val subType = viewData.subType
        // Simple mode covers type 0 and the subTypes 30 to 33 and 35; it shows the mode and rename
        // rows and picks the first constraint branch in layoutButton.
        val simpleMode = type == 0 ||
                subType == 30 ||
                subType == 31 ||
                subType == 32 ||
                subType == 33 ||
                subType == 35

        // Key codes 37 to 40 hide both rows whatever simpleMode says.
        when (viewData.keyboardCode) {
            37, 38, 39, 40 -> {
                //不需要改变模式
                game_keyboard_edit_keyboard_mode.visibility = View.GONE
                game_keyboard_edit_rename.visibility = View.GONE
            }

            else -> {
                game_keyboard_edit_keyboard_mode.visibility = if (simpleMode) View.VISIBLE else View.GONE
                game_keyboard_edit_rename.visibility = if (simpleMode) View.VISIBLE else View.GONE

                if (type == 0) {
                    // A type 0 key with combination keys swaps the mode row for the strip of
                    // combined keys.
                    if (viewData.combineKeys.isNullOrEmpty().not()) {
                        game_keyboard_edit_keyboard_mode.visibility = View.GONE
                        buildCombineKeys(viewData.combineKeys)
                    }
                }
            }
        }


        // Must run before applyZoom, because it sets baseSize and text, which applyZoom reads.
        layoutButton(simpleMode, type, subType)

        // The float zoom is truncated toward zero, so 2.7 becomes 2 and -1.5 becomes -1, giving
        // progress 7 or 4.
        zoomLevel = viewData.zoomMultiple.toInt()
        progress = zoomLevel + 5
        // Set before registerListeners attaches this dialog to the seek bar, so this initial
        // position never reaches onProgressChanged.
        game_keyboard_edit_seekBar.setProgress(progress)

        registerListeners()
        applyZoom(progress)
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // Calling show again while the fragment is already added does nothing, so the dialog is
        // never added twice.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun registerListeners() {
        game_keyboard_edit_rename.bindClick {
            ProgramSaveDialog(
                requireContext(),
                ProgramSaveParams("给按键取一个好听的名字吧", 8, "请输入", text)
            ).show {
                // Only a changed name updates the text, stores it, swaps the background and
                // notifies the listener; the callback returns true in every case.
                if (TextUtils.equals(text, it).not()) {
                    text = it
                    applyButtonText(text, true)

                    listener?.onRename(it)
                }
                true
            }
        }

        game_keyboard_edit_delete.bindClick {
            // Dismisses before notifying, and allows state loss so the dismissal still goes
            // through after the state has been saved.
            dismissAllowingStateLoss()
            listener?.onDeleted()
        }

        game_keyboard_edit_keyboard_action_rdg.setOnCheckedChangeListener { _, checkId ->
            val curCheckId = when(checkId) {
                R.id.game_keyboard_edit_keyboard_action_join -> 0
                R.id.game_keyboard_edit_keyboard_action_cut -> 1
                R.id.game_keyboard_edit_keyboard_action_remove -> 2
                else -> -1
            }

            // Only a valid action that differs from the last one is stored and reported.
            curCheckId.takeIf { curCheckId != -1 && actionType != curCheckId }
                ?.also { actionType = it.toInt(); listener?.onBtnActionChanged(actionType) }
        }
        // This check runs after the change listener is attached, so a saved action of 1 or 2 is
        // reported once to onBtnActionChanged on open; 0 is not, because actionType already starts at
        // 0.
        game_keyboard_edit_keyboard_action_rdg.check(when (viewData.btnAction) {
            0 -> R.id.game_keyboard_edit_keyboard_action_join
            1 -> R.id.game_keyboard_edit_keyboard_action_cut
            2  -> R.id.game_keyboard_edit_keyboard_action_remove
            else -> R.id.game_keyboard_edit_keyboard_action_join
        })

        // Attached last, so none of the earlier setup steps trigger zoom reports.
        game_keyboard_edit_seekBar
            .setOnProgressChangedListener(this)
    }

    /**
     * 布局按钮到指定参数
     */
    private fun layoutButton(simpleMode: Boolean, type: Int, subType: Int) {
        // A name already held in text is kept; otherwise the saved button text is used.
        if (text.isNullOrEmpty()) {
            text = viewData.btnText
        }

        val keyboardGroup = game_keyboard_edit_btn
        val keyboardGroupLayoutParams = keyboardGroup.layoutParams as? ConstraintLayout.LayoutParams

        // These subTypes go through applyButtonText, which also stores the text in
        // viewData.btnText; other subTypes only update the preview.
        if (subType == 8 ||
            subType == 9 ||
            subType == 30 ||
            subType == 31 ||
            subType == 32 ||
            subType == 33 ||
            subType == 35) {
            applyButtonText(text)
        } else {
            keyboardGroup.updateCombineText(text, viewData)
        }

        // SubTypes 10 and 12 tilt to -45 degrees and 11 and 13 to 45; every other subType gives 0.
        val angle = when(subType) {
            10, 12 -> -45f
            11, 13 -> 45f
            else -> 0f
        }

        // A zero angle leaves the view's existing rotation untouched.
        if (angle != 0f) {
            keyboardGroup.rotation = angle
        }

        if (keyboardGroupLayoutParams != null) {
            // Types 1 to 5 use 130 dp and type 7 uses 145 dp; all other types use 79 dp for
            // subTypes 12 and 13 and 72 dp otherwise.
            baseSize = when(type) {
                1, 2, 3, 4, 5 -> DensityUtil.dp2px(130f)
                7 -> DensityUtil.dp2px(145f)
                else -> {
                    when(subType) {
                        12, 13 -> DensityUtil.dp2px(79f)
                        else -> DensityUtil.dp2px(72f)
                    }
                }
            }
            // Height takes the view's current width as well, so the preview stays square.
            keyboardGroupLayoutParams.width = keyboardGroup.width
            keyboardGroupLayoutParams.height = keyboardGroup.width

            // In simple mode the button sits above the combine strip only when combination keys
            // exist; otherwise its top is pinned to the parent.
            if (simpleMode) {
                if (viewData.combineKeys.isNullOrEmpty().not()) {
                    keyboardGroupLayoutParams.bottomToTop = game_keyboard_edit_combine_layout.id
                }
            } else {
                // 清理顶部边界约束
                keyboardGroupLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                keyboardGroupLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        // The background variant depends on whether the key currently has a name.
        keyboardGroup.setBackgroundResource(getButtonBackground(type, subType, !text.isNullOrEmpty()))
    }

    /**
     * 按缩放进度调整按钮尺寸
     */
    private fun applyZoom(progress: Int) {
        // Progress 2 gives zoom -3 and scale 1 - 3/5*0.5 = 0.7, while progress 10 gives zoom 5 and
        // scale 1.5.
        zoomLevel = progress - 5

        val scale = if (zoomLevel < 0) {
            1 - abs(zoomLevel) / 5f * 0.5f
        } else if (zoomLevel > 0) {
            1 + abs(zoomLevel) / 5f * 0.5f
        } else {
            1f
        }

        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 216 * 0.7 = 151.2 becomes
        // 151.
        val newSize = (baseSize * scale + 0.5f).toInt()

        // 保存缩放级别，便于重新打开的时候使用
        viewData.width = (baseSize * scale + 0.5f).toInt()
        viewData.height = (baseSize * scale + 0.5f).toInt()
        viewData.zoomMultiple = zoomLevel.toFloat()

        val keyboardGroup = game_keyboard_edit_btn
        // The texts are refreshed before the preview is resized to the new square size.
        keyboardGroup.refreshTexts(text, viewData)

        ViewUtils.resizeView(keyboardGroup, newSize, newSize)
    }

    private fun applyButtonText(text: String?, switchBackground: Boolean = false) {
        // The name is stored in viewData as well as shown on the preview.
        viewData.btnText = text

        game_keyboard_edit_btn.updateCombineText(text, viewData)
        if (switchBackground) {
            // This background is chosen by subType alone, unlike getButtonBackground, which checks
            // the type first.
            game_keyboard_edit_btn.background = KeyLabelHelper.getKeyBackground(requireContext(), viewData.subType, !text.isNullOrEmpty())
        }
    }

    companion object {
        /**
         * Stores the ViewData under the key that viewDataLazy reads back.
         */
        fun createInstance(viewData: ViewData): GameKeyboardEditDialog {
            return GameKeyboardEditDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_view_data", viewData)
                }
            }
        }
    }

    /**
     * 按类型和子类型选择按钮背景
     */
    fun getButtonBackground(type: Int, subType: Int, set: Boolean): Int {
        // Type 0 picks a named or unnamed variant by subType; each negative type shares its
        // background with one positive type, for example -4 with 7.
        return when (type) {
            0 -> {
                when (subType) {
                    10, 11 -> if (set) R.mipmap.ic_game_keyboard_combine_lrt_normal else R.mipmap.ic_game_keyboard_lrt_normal
                    12, 13 -> if (set) R.mipmap.ic_game_keyboard_combine_lrb_normal else R.mipmap.ic_game_keyboard_lrb_normal
                    else -> if (set) R.drawable.game_key_control_background else R.drawable.game_key_control_background_cyc
                }
            }

            -4, 7 -> R.drawable.game_key_control_background_q
            -3, 5 -> R.mipmap.ic_game_mouse_edit_add_mouse_rr
            -2, 4 -> R.mipmap.ic_game_mouse_edit_add_mouse_rl
            1 -> R.mipmap.ic_game_keyboard_edit_rocker_l
            2 -> R.mipmap.ic_game_keyboard_edit_rocker_r
            3 -> R.mipmap.ic_game_keyboard_edit_direction

            // Type 6 with an unlisted subType returns 0, and passing 0 to setBackgroundResource
            // clears the background.
            6 -> {
                when (subType) {
                    30 -> R.mipmap.icon_iv_mouse_left
                    31 -> R.mipmap.icon_iv_mouse_right
                    32 -> R.mipmap.icon_iv_mouse_middle
                    33 -> R.mipmap.icon_iv_mouse_up
                    35 -> R.mipmap.icon_iv_mouse_down
                    else -> 0
                }
            }

            else -> {
                // Every other type uses the same named or unnamed pair as type 0's default branch.
                if (set) R.drawable.game_key_control_background else R.drawable.game_key_control_background_cyc
            }
        }
    }

    private fun buildCombineKeys(keys: String?) {
        // A null list leaves the strip untouched and hidden.
        if (keys == null) return

        // Clearing first means a second build never duplicates entries.
        game_keyboard_edit_combine_layout.removeAllViews()

        // Codes are comma separated and become one layout each, in order.
        val combineKeyCodes = keys.split(",")

        var index = 0
        combineKeyCodes.forEach { code ->
            var layout = GameKeyboardCombineLayout(requireContext())

            // Mouse names and the codes 37 to 40 always have a fixed icon.
            val resId = when(code) {
                "mouse_up" -> R.drawable.ic_keyboard_key_cmd_mouse_top
                "mouse_down" -> R.drawable.ic_keyboard_key_cmd_mouse_bottom
                "mouse_left" -> R.drawable.ic_keyboard_key_cmd_mouse_left
                "mouse_right" -> R.drawable.ic_keyboard_key_cmd_mouse_right
                "mouse_middle" -> R.drawable.ic_keyboard_key_cmd_mouse_center
                "39" ->  R.drawable.global_cursor_moving_direction_right
                "38" ->  R.drawable.global_cursor_moving_direction_bottom
                "37" ->  R.drawable.global_cursor_moving_direction_left
                "40" ->  R.drawable.global_cursor_moving_direction_top
                else -> {
                    // Any other code gets an icon only for subTypes 8 and 9; takeIf turns 0 into
                    // null, meaning no icon.
                    when(viewData.subType) {
                        8 -> R.drawable.ic_keyboard_key_scale_in
                        9 -> R.drawable.ic_keyboard_key_cmd_zoom
                        else -> 0
                    }.takeIf { it != 0 }
                }
            }

            val keyIcon = resId?.let { res -> resources.getDrawable(res) }

            // 没有图标时才显示按键文字
            var keyName = if (resId == null) code.toIntOrNull()?.let { Keycode.getKeyText(code.toInt()) } else null

            // A key name is shown only when there is no icon and the code parses as a number; a
            // code that is not numeric and has no icon shows neither.
            layout.setCombineContent(keyName, keyIcon)

            game_keyboard_edit_combine_layout.addView(layout)

            //加号处理
            if (index == 0 && combineKeyCodes.size >= 2
                || index == 1 && combineKeyCodes.size >= 3) {
                // Arrows follow only the first and second entries, so "17,65" gives key, arrow,
                // key, while any fourth or later key gets no arrow before it.
                val iv=  ImageView(requireContext())
                iv.setImageResource(R.drawable.ic_keyboard_edit_combine_arrow)
                var layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParam.marginStart = DensityUtil.dp2px(16f)
                layoutParam.marginEnd = DensityUtil.dp2px(16f)
                game_keyboard_edit_combine_layout.addView(iv, layoutParam)
            }

            index++
        }
        // The strip is shown only after it has been filled.
        game_keyboard_edit_combine_layout.visibility = View.VISIBLE
    }
}
