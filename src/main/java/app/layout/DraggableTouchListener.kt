/*
 * Lets a view be dragged inside the rectangle from (0,0) to (maxRight, maxBottom) and treats a
 * short, nearly still touch as a click. ACTION_DOWN records the time and the raw coordinates. Each
 * ACTION_MOVE shifts the view by the raw delta through View.layout. ACTION_UP may fire onClick,
 * then posts applyLayout. That step copies the bounds into viewData and rebuilds the LayoutParams
 * with matching margins, because bounds set only through layout() are recomputed on the parent's
 * next layout pass.
 */
package app.layout

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.program.ScreenScaleConfig
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.bean.customLayout.ViewData
import kotlin.math.abs

/**
 *  移动拖拉
 */
class DraggableTouchListener(
    private val viewData: ViewData,
    private val onClick: (() -> Unit)?
) : View.OnTouchListener {
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var lastDownTime = 0L
    private val touchSlop =
        ViewConfiguration.get(Utils.getApp()).scaledTouchSlop  // 小于该距离就可以视为点击了

    /**
     * Both bounds are read once, when the listener is built, so later changes in ScreenScaleConfig
     * do not reach an existing listener.
     */
    private val maxRight = ScreenScaleConfig.availableSpace
    private val maxBottom = ScreenScaleConfig.clampedMin

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val duration = System.currentTimeMillis() - lastDownTime
                val moveX = event.rawX - lastRawX
                val moveY = event.rawY - lastRawY
                // In the first 300 ms, moves under touchSlop on both axes are dropped without
                // updating the recorded point, so small moves add up until one passes the slop.
                // After 300 ms, every move is applied.
                if (duration < 300 &&
                    abs(moveX) < touchSlop &&
                    abs(moveY) < touchSlop
                ) {
                        return true
                }
                var newLeft = v.left + moveX
                var newBottom = v.bottom + moveY
                var newRight = v.right + moveX
                var newTop = v.top + moveY
                // Left and top are clamped before right and bottom, so for a view wider than
                // maxRight the right clamp wins. Example: maxRight 1000, width 200, left 900 and
                // moveX 50 give right 1200, clamped to 1000 with left 800.
                if (newLeft < 0) {
                    newRight = 0 + v.width.toFloat()
                    newLeft = 0f
                }
                if (newTop < 0) {
                    newBottom = 0 + v.height.toFloat()
                    newTop = 0f
                }
                if (newRight > maxRight) {
                    newRight = maxRight.toFloat()
                    newLeft = newRight - v.width
                }
                if (newBottom > maxBottom) {
                    newBottom = maxBottom.toFloat()
                    newTop = newBottom - v.height
                }
                v.layout(newLeft.toInt(), newTop.toInt(), newRight.toInt(), newBottom.toInt())
                // The recorded point advances only when a move is applied, so each delta covers
                // finger travel since the last applied move.
                lastRawX = event.rawX
                lastRawY = event.rawY
                v.postInvalidate()
            }

            MotionEvent.ACTION_UP -> {
                val duration = System.currentTimeMillis() - lastDownTime
                // The click test measures from the last applied move point, not the down point,
                // but times from ACTION_DOWN.
                if (duration <  300 &&
                    abs(event.rawX - lastRawX) < touchSlop && abs(event.rawY - lastRawY) < touchSlop
                ) {
                    onClick?.invoke()
                }
                //按当前位置保存并刷新
                postLayout(v, v.left, v.top, v.right, v.bottom)
            }
        }
        // Consuming ACTION_DOWN keeps MOVE and UP coming here. The view's own click handling never
        // sees them, which is why onClick is called from this listener.
        return true // 消耗事件
    }

    /**
     * Post 保存得ViewData 返回来布局
     *
     */
    private fun postLayout(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The bounds are taken at ACTION_UP, while width and height are read later, when the
        // posted block runs on the UI thread.
        v.post { applyLayout(v, this, left, top, right, bottom) }
    }


    companion object {
        private fun applyLayout(
            v: View,
            listener: DraggableTouchListener,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {

            val newWidth = v.width
            val newHeight = v.height
            listener.viewData.width = newWidth
            listener.viewData.height = newHeight
            listener.viewData.setViewData(left, top, right, bottom)

            val parent = v.parent
            // 1. 按父容器类型构造对应 LayoutParams
            val lp: ViewGroup.LayoutParams = when (parent) {
                is LinearLayout -> {
                    LinearLayout.LayoutParams(newWidth, newHeight).apply {
                        leftMargin = left
                        topMargin = top
                        // Right and bottom margins are distances to the bounds: maxRight 1000 and
                        // right 800 give a right margin of 200.
                        rightMargin = listener.maxRight - right
                        bottomMargin = listener.maxBottom - bottom
                    }
                }

                is FrameLayout -> {
                    FrameLayout.LayoutParams(newWidth, newHeight).apply {
                        leftMargin = left
                        topMargin = top
                        rightMargin = listener.maxRight - right
                        bottomMargin = listener.maxBottom - bottom
                    }
                }

                is RelativeLayout -> {
                    RelativeLayout.LayoutParams(newWidth, newHeight).apply {
                        leftMargin = left
                        topMargin = top
                        rightMargin = listener.maxRight - right
                        bottomMargin = listener.maxBottom - bottom
                    }
                }

                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(newWidth, newHeight).apply {
                        // 2. 清空所有约束，只保留 左上角对齐
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        leftMargin = left
                        topMargin = top
                        rightMargin = listener.maxRight - right
                        bottomMargin = listener.maxBottom - bottom
                    }
                }

                else -> {
                    // Plain ViewGroup.LayoutParams carry no margins, so only the size is applied,
                    // though viewData still records the position.
                    ViewGroup.LayoutParams(newWidth, newHeight)
                }
            }
            // 2. 设置到 v
            v.layoutParams = lp
        }
    }
}
