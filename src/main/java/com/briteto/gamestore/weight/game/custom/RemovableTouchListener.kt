/*
 * A touch listener that lets the user drag a control around the screen and still receive taps.
 * ACTION_DOWN records the time and raw position. Each ACTION_MOVE shifts the view by the finger's
 * delta, clamped to the screen. ACTION_UP fires the optional click block when the gesture counts
 * as a tap. It then, in a posted task, writes size and bounds into the shared ViewData and
 * rebuilds the view's LayoutParams for its parent container. The container type decides which
 * LayoutParams class is built.
 */
package com.briteto.gamestore.weight.game.custom

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.bean.customLayout.ViewData

/**
 * 点击事件处理
 */
class RemovableTouchListener(
    private val viewData: ViewData, private val clickBlock: (() -> Unit)? = null
) : View.OnTouchListener {
    /**
     * Read once from the application context; the tap tests below compare against a fixed 5 px
     * instead.
     */
    private val touchSlop: Int = ViewConfiguration.get(Utils.getApp()).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var downTime: Long = 0

    /**
     * Screen size in px, read once at construction, bounds every drag and is the base for the
     * right and bottom margins.
     */
    private val smoothRectWidth = ScreenUtils.getScreenWidth()
    private val smoothRectHeight = ScreenUtils.getScreenHeight()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                /** 处理点击与移动的事件冲突问题  */
                val currentTime = System.currentTimeMillis()
                var dx = event.rawX - lastX
                var dy = event.rawY - lastY
                // Moves under 5 px within 300 ms of the down are swallowed and leave lastX and
                // lastY unchanged, so such small moves add up from the last applied position and
                // don't make the view jitter.
                if (currentTime - downTime < 300 && Math.abs(dx) < 5 && Math.abs(dy) < 5) {
                    /** 点击事件 移动距离小于 5 被忽略 ,且小于 300ms 时间，移动忽略  */
                    return true
                }
                var left = v.left + dx
                var bottom = v.bottom + dy
                var right = v.right + dx
                var top = v.top + dy
                // The left and top clamps run before the right and bottom ones. For example, with
                // a 200 px wide view dragged to left 950 on a 1080 px screen, right becomes 1150,
                // is clamped to 1080, and left becomes 880.
                if (left < 0) {
                    left = 0f
                    right = left + v.width
                }
                if (top < 0) {
                    top = 0f
                    bottom = top + v.height
                }
                if (right > smoothRectWidth) {
                    right = smoothRectWidth.toFloat()
                    left = right - v.width
                }
                if (bottom > smoothRectHeight) {
                    bottom = smoothRectHeight.toFloat()
                    top = bottom - v.height
                }
                // layout() moves the view at once without a layout request, so the drag follows
                // the finger even before the LayoutParams are updated on release.
                v.layout(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                // The reference point moves only after a move was applied, so the next delta is
                // measured from here.
                lastX = event.rawX
                lastY = event.rawY
                v.postInvalidate()
            }
            MotionEvent.ACTION_UP -> {
                // lastX and lastY hold the last applied move, or the down point if none was
                // applied, so a short drag whose final step was small can still count as a tap.
                if (System.currentTimeMillis() - downTime < 300
                    && Math.abs(event.rawX - lastX) < 5
                    && Math.abs(event.rawY - lastY) < 5
                ) {
                    /** 表示点击事件  300 ms 内与之前的偏移不超过 5 px   */
                    clickBlock?.invoke()
                }
                // Uses the bounds already stored in viewData, not the view's current left, top,
                // right and bottom.
                setLayoutParams(v, viewData.left, viewData.top, viewData.right, viewData.bottom)
            }
        }
        // Always returning true consumes every event, so this listener alone decides taps and
        // drags for the view.
        return true
    }

    /** 切换为全屏坐标体系 */
    private fun setLayoutParams(anchor: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Posting defers the work to the view's message queue, so width and height are read after
        // any pending layout.
        anchor.post {
            val width = anchor.width
            val height = anchor.height
            viewData.width = width
            viewData.height = height
            viewData.setViewData(left, top, right, bottom)
            /** 更新容器体系的 LayoutParams */
            val parent = anchor.parent
            // Margins exist only on the container-specific subclasses, so each supported parent
            // gets its own type. Any other parent gets plain ViewGroup.LayoutParams, which keep
            // the size but carry no position.
            when (parent) {
                is LinearLayout -> {
                    val layoutParams = LinearLayout.LayoutParams(width, height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    // Right and bottom margins are measured from the screen edge: right = 1000 on a
                    // 1080 px screen gives 80.
                    layoutParams.rightMargin = smoothRectWidth - right
                    layoutParams.bottomMargin = smoothRectHeight - bottom
                    /** 更新 */
                    anchor.setLayoutParams(layoutParams)
                }
                is FrameLayout -> {
                    val layoutParams = FrameLayout.LayoutParams(width, height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    layoutParams.rightMargin = smoothRectWidth - right
                    layoutParams.bottomMargin = smoothRectHeight - bottom
                    /** 更新 */
                    anchor.setLayoutParams(layoutParams)
                }
                is RelativeLayout -> {
                    val layoutParams = RelativeLayout.LayoutParams(width, height)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    layoutParams.rightMargin = smoothRectWidth - right
                    layoutParams.bottomMargin = smoothRectHeight - bottom
                    /** 更新 */
                    anchor.setLayoutParams(layoutParams)
                }
                is ConstraintLayout -> {
                    val layoutParams = ConstraintLayout.LayoutParams(width, height)
                    // Tying start and top to the parent makes the left and top margins act as
                    // offsets from the parent's top-left corner.
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    layoutParams.rightMargin = smoothRectWidth - right
                    layoutParams.bottomMargin = smoothRectHeight - bottom
                    /** 更新 */
                    anchor.setLayoutParams(layoutParams)
                }
                else -> {
                    /** 更新 */
                    anchor.setLayoutParams(ViewGroup.LayoutParams(width, height))
                }
            }
        }
    }
}
