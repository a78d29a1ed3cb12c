/*
 * Keeps one custom control's ViewData in step with its view and edits that data through a dialog.
 * The owning view forwards its size, layout and type here. Its touches go through
 * removableTouchListener or dragTouchListener, and a tap opens GameKeyboardEditDialog, whose
 * callbacks resize, rename, delete or rebind the anchor and write the result into viewData. The
 * two setLayoutParams overloads place a view from pixels or from screen fractions, both on a later
 * frame through post, and both force the size square. The apply, bounds and set methods are
 * aliases that end in one of those two.
 */
package com.briteto.gamestore.weight.game.custom

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import app.gamepad.KeyLabelHelper
import com.briteto.gamestore.Tools.gametool.dialog.GameKeyboardEditDialog
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardEditActionCallback
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.customLayout.ViewData
import com.briteto.gamestore.weight.game.BaseRemovableButton
import view.util.ViewUtils
import app.layout.DraggableTouchListener
import app.program.ScreenScaleConfig

/**
 * 自定义 view 代理类
 *
 * 主要负责：
 * 1、自定义 View 点击事件回调，也可以根据需求手动更改不同业务类型
 */
class CustomLayoutViewDelegate @JvmOverloads constructor(private val anchor: View, private val clickBlock: (() -> Unit)? = null) {
    /**
     * Created on the first click and reused by later clicks. It is cleared only after a delete
     * that removes the view from a ViewGroup parent.
     */
    private var editDialog: GameKeyboardEditDialog? = null

    /** 自定义 view 数据，点击编辑之后的动作，在弹框中设置 */
    val viewData = ViewData()

    /** 未传入点击回调时，点击打开编辑弹框 */
    val removableTouchListener by lazy {
        // A supplied clickBlock replaces the edit dialog, so the dialog is never opened when a
        // callback is passed in.
        RemovableTouchListener(viewData) {
            (clickBlock ?: ::showEditDialog)()
        }
    }

    /**
     * Read once at construction. Later percent conversions use these values even if the screen
     * size changes. The width is the space a layout is saved against (CustomLayoutBean.setLayoutData).
     */
    private val screenWidth = ScreenScaleConfig.availableSpace
    /**
     * The height comes from the screen utility, while the width comes from
     * ScreenScaleConfig.availableSpace, so the two fractions are taken against different sources.
     */
    private val screenHeight = ScreenUtils.getScreenHeight()


    /**
     * Builds the dialog and its callbacks on first use and shows the cached dialog after that. The
     * callbacks close over anchor and viewData, so one delegate serves one view.
     */
    private fun showEditDialog() {
        if (editDialog == null) {
            // Captured once, when the dialog is first built. Each zoom is applied to this base,
            // not to the current size, so zooms do not add up: base 100x100 with multi 3 gives
            // 124x124, and text 14 + 1.5 = 15.5sp.
            val initializedWidth = anchor.width
            val initializedHeight = anchor.height

            val editDialog = GameKeyboardEditDialog.createInstance(viewData)
            editDialog.listener = (object : KeyboardEditActionCallback {
                // multi can be below zero to shrink the view: -2 gives the base size minus 16 px
                // and text of 13sp. The text size changes only for BaseRemovableButton anchors,
                // while the resize applies to any view.
                override fun onZoomMultiple(multi: Int) {
                    /** 单次缩放 8 像素  */
                    val singlePixelNum = multi * 8

                    /** 更改大小倍数之后，通知相应的视图进行更改  */
                    ViewUtils.resizeView(anchor, initializedWidth + singlePixelNum, initializedHeight + singlePixelNum)
                    (anchor as? BaseRemovableButton)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + multi * 0.5f)

                    // Stored only after the view is resized, so the saved multiple matches the
                    // size shown.
                    viewData.zoomMultiple = multi.toFloat()
                }

                override fun onDeleted() {
                    /** View 删除之后，其所在的容器的 view 进行移除  */
                    (anchor.parent as? ViewGroup)?.let {
                        // The cached dialog is dropped only when the view actually had a ViewGroup
                        // parent; otherwise the old dialog stays cached.
                        it.removeView(anchor)
                        this@CustomLayoutViewDelegate.editDialog = null
                    }
                }

                override fun onRename(name: String) {
                    /** 重命名之后的名字设置到 Btn 上面  */
                    (anchor as? BaseRemovableButton)?.let {
                        // The name is applied and saved only for BaseRemovableButton anchors. For
                        // other views, btnText keeps its old value.
                        KeyLabelHelper.applyKeyLabel(viewData, it, name)
                        // This is stored after applyKeyLabel, so btnText holds the name exactly as
                        // passed in.
                        viewData.btnText = name
                    }
                }

                override fun onBtnActionChanged(action: Int) {
                    // Only the stored action changes; the anchor's look is left as it is.
                    viewData.btnAction = action
                }

            })
            // The local val shadows the property, so this assignment is what caches the dialog for
            // later clicks.
            this.editDialog = editDialog
        }
        // The anchor's context must be an AppCompatActivity, or this cast throws.
        editDialog?.show((anchor.context as AppCompatActivity).supportFragmentManager, "GameKeyboardEditDialog")
    }

    /**
     * Null input leaves viewData unchanged. Size and position are not copied; they come from
     * onSizeChanged and onLayout.
     */
    fun onSetCustomViewData(data: CustomLayoutBean.ViewData?) {
        // Fields are copied one by one into the existing viewData instead of replacing it, so the
        // touch listeners built with this same object see the loaded values.
        data?.let {
            viewData.zoomMultiple = it.zoomMultiple
            viewData.type = it.type
            viewData.subType = it.subType
            viewData.btnText = it.btnText
            viewData.btnAction = it.btnAction
            viewData.combineKeys = it.combineKeys
            viewData.keyboardName = it.keyboardName
            viewData.keyboardCode = it.keyboardCode
        }
    }

    fun onSizeChanged(width: Int, height: Int) {
        // Records the size as the view reports it, without the square rule that setLayoutParams
        // applies.
        viewData.width = width
        viewData.height = height
    }

    fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        viewData.setViewData(left, top, right, bottom)
    }

    fun onViewTypeChanged(type: Int) {
        viewData.type = type
    }

    /* The names the controls call: */
    val touchListener: View.OnTouchListener get() = removableTouchListener

    /** Drags the control; a tap does nothing. */
    val dragTouchListener: View.OnTouchListener by lazy { DraggableTouchListener(viewData, null) }

    /**
     * This method and the next two are aliases of the on… methods above.
     */
    fun setViewType(type: Int) = onViewTypeChanged(type)

    fun layout(left: Int, top: Int, right: Int, bottom: Int) = onLayout(left, top, right, bottom)

    fun setCustomViewData(data: CustomLayoutBean.ViewData?) = onSetCustomViewData(data)

    /** Size and place from fractions of the screen. */
    fun applyLayout(anchor: View, widthPercent: Float, heightPercent: Float, leftPercent: Float, topPercent: Float,
                    editable: Boolean) = setLayoutParams(anchor, widthPercent, heightPercent, leftPercent, topPercent)

    /**
     * Aliases of the fraction-based applyLayout, which ends in the percent setLayoutParams.
     * editable is passed along unchanged.
     */
    fun applyBounds(anchor: View, widthPercent: Float, heightPercent: Float, leftPercent: Float, topPercent: Float,
                    editable: Boolean) = applyLayout(anchor, widthPercent, heightPercent, leftPercent, topPercent, editable)

    fun applyZoomLayout(anchor: View, widthPercent: Float, heightPercent: Float, leftPercent: Float, topPercent: Float,
                        editable: Boolean) = applyLayout(anchor, widthPercent, heightPercent, leftPercent, topPercent, editable)

    /** Size and place in pixels: width, height, left, top, right, bottom. */
    fun applyLayout(anchor: View, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) =
        setLayoutParams(anchor, width, height, left, top, right, bottom)

    /**
     * Aliases of the pixel applyLayout that go straight to the pixel setLayoutParams.
     */
    fun setBounds(anchor: View, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) =
        setLayoutParams(anchor, width, height, left, top, right, bottom)

    fun layoutWithInsets(anchor: View, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) =
        setLayoutParams(anchor, width, height, left, top, right, bottom)

    /** 切换为全屏坐标体系 */
    fun setLayoutParams(anchor: View, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) {
        // Deferred to the view's message queue, so the parent and the stored data are both read
        // when the runnable runs, not at call time.
        anchor.post {
            // These are copies because the lambda's captured parameters are read-only and the
            // square rule below rewrites them.
            var resultWidth = width
            var resultHeight = height
            // Forces a square using the larger side: 80x120 becomes 120x120.
            if (resultWidth != resultHeight) {
                /** 宽高取较大值，保持一致  */
                if (resultWidth > resultHeight) {
                    resultHeight = resultWidth
                } else {
                    resultWidth = resultHeight
                }
            }
            // The squared size is what gets stored, so viewData matches the view even when the
            // caller passed a size that is not square. right and bottom are stored as given, not
            // rebuilt from it.
            viewData.width = resultWidth
            viewData.height = resultHeight
            viewData.setViewData(left, top, right, bottom)
            val parent = anchor.parent
            // Fresh LayoutParams replace the existing ones, so any earlier gravity, weight or
            // rules are dropped. Only the left and top margins are carried over.
            when (parent) {
                is LinearLayout -> {
                    val layoutParams = LinearLayout.LayoutParams(viewData.width, viewData.height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    /** 更新 */
                    anchor.layoutParams = layoutParams
                }
                is FrameLayout -> {
                    // Fresh params drop the gravity and margins a view brings from its layout file,
                    // so the saved place is where it lands.
                    val layoutParams = FrameLayout.LayoutParams(viewData.width, viewData.height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    /** 更新 */
                    anchor.layoutParams = layoutParams
                }
                is RelativeLayout -> {
                    val layoutParams = RelativeLayout.LayoutParams(viewData.width, viewData.height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    /** 更新 */
                    anchor.layoutParams = layoutParams
                }
                is ConstraintLayout -> {
                    val layoutParams = ConstraintLayout.LayoutParams(viewData.width, viewData.height)
                    // Pinning start and top to the parent makes the margins act as absolute
                    // offsets from the parent's corner.
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    /** 更新 */
                    anchor.layoutParams = layoutParams
                }
                else -> {
                    /** 更新 */
                    anchor.layoutParams = ViewGroup.LayoutParams(viewData.width, viewData.height)
                }
            }
        }
    }

    /** 更新 Layout 的体系为百分比体系 */
    fun setLayoutParams(anchor: View, widthPercent: Float, heightPercent: Float, leftPercent: Float, topPercent: Float) {
        anchor.post {
            // Percent of screen size, rounded: width 1080 at 0.1 gives 108.5, which becomes 108.
            var resultWidth = getHorizontalSizeByPercent(widthPercent).toInt()
            // Height is a share of the screen height, so equal fractions do not give a square
            // before the rule below. With a width of 1080 and a height of 2400, 0.1 and 0.1 give
            // 108 and 240, and both become 240.
            var resultHeight = getVerticalSizeByPercent(heightPercent).toInt()
            if (resultWidth != resultHeight) {
                /** 宽高取较大值，保持一致  */
                if (resultWidth > resultHeight) {
                    resultHeight = resultWidth
                } else {
                    resultWidth = resultHeight
                }
            }
            viewData.width = resultWidth
            viewData.height = resultHeight
            // Both position fractions are converted twice, once for left and top and again for the
            // last two arguments. With width 1080 and 0.25, left is 270.
            viewData.setViewData(
                getHorizontalSizeByPercent(leftPercent).toInt(),
                getVerticalSizeByPercent(topPercent).toInt(),
                getHorizontalSizeByPercent(leftPercent).toInt(),
                getVerticalSizeByPercent(topPercent).toInt()
            )
            val parent = anchor.parent
            when (parent) {
                is LinearLayout -> {
                    // The existing params are modified in place, so they must already be
                    // LinearLayout.LayoutParams, or the cast throws. The same holds for each
                    // branch below but the FrameLayout one.
                    val layoutParams = anchor.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = viewData.width
                    layoutParams.height = viewData.height
                    layoutParams.leftMargin = viewData.left
                    layoutParams.topMargin = viewData.top
                    anchor.layoutParams = layoutParams
                }
                is FrameLayout -> {
                    // Fresh params drop the gravity and margins a view brings from its layout file,
                    // so the saved place is where it lands.
                    val layoutParams = FrameLayout.LayoutParams(viewData.width, viewData.height)
                    layoutParams.width = viewData.width
                    layoutParams.height = viewData.height
                    layoutParams.leftMargin = viewData.left
                    layoutParams.topMargin = viewData.top
                    anchor.layoutParams = layoutParams
                }
                is RelativeLayout -> {
                    val layoutParams =
                        anchor.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = viewData.width
                    layoutParams.height = viewData.height
                    layoutParams.leftMargin = viewData.left
                    layoutParams.topMargin = viewData.top
                    anchor.layoutParams = layoutParams
                }
                is ConstraintLayout -> {
                    val layoutParams = anchor.layoutParams as ConstraintLayout.LayoutParams
                    // The start and top links are added to the existing params, so any constraints
                    // already set on other sides stay.
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.width = viewData.width
                    layoutParams.height = viewData.height
                    layoutParams.leftMargin = viewData.left
                    layoutParams.topMargin = viewData.top
                    anchor.layoutParams = layoutParams
                }
                else -> {
                    // The fallback keeps any existing margins and changes only the size.
                    val layoutParams = anchor.layoutParams
                    layoutParams.width = viewData.width
                    layoutParams.height = viewData.height
                    /** 更新 */
                    anchor.layoutParams = layoutParams
                }
            }
        }
    }

    private fun getHorizontalSizeByPercent(percent: Float): Float {
        // Adding 0.5 before toInt rounds non-negative results to the nearest pixel instead of
        // truncating.
        return screenWidth * percent + 0.5f
    }

    private fun getVerticalSizeByPercent(percent: Float): Float {
        // Same rounding against the height read at construction: 2400 at 0.5 gives 1200.5, which
        // becomes 1200.
        return screenHeight * percent + 0.5f
    }
}
