/*
 * Animates a WindowManager floating window horizontally between its current x and a point just off
 * the nearer screen edge. Both animators compute that off-screen x with calculateSnapTarget from
 * the current params.x. Each then drives a ValueAnimator whose update listener writes every value
 * back into params.x and calls updateViewLayout. The enter animator runs from off-screen to the
 * current x over 500 ms; the exit animator runs the other way.
 */
package floatanim

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern
import floatcallback.WindowFloatAnimator

/**
 * EasyFloat 悬浮窗横向进出场动画。
 *
 * 实现 [WindowFloatAnimator] 接口，通过属性动画改变悬浮窗的 x 坐标，
 * 使悬浮窗从最近一侧的屏幕外移入，或移出到最近一侧的屏幕外。
 */
open class EdgeSnapAnimator : WindowFloatAnimator {

    /**
     * 入场动画：500ms 内从屏幕外目标 x 坐标移动到当前 x 坐标。
     */
    override fun createEnterAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sideAnimationType: SidePattern
    ): Animator {
        // Read before params.x changes, so the side is chosen from where the window sits now.
        val startX = calculateSnapTarget(view, params, windowManager)
        val targetX = params.x

        val animator = ValueAnimator.ofInt(startX, targetX)
        animator.duration = 500L
        animator.addUpdateListener { animation ->
            params.x = animation.animatedValue as Int
            // Each frame mutates the shared params object; the window only moves when it is pushed
            // back through this call.
            windowManager.updateViewLayout(view, params)
        }
        return animator
    }

    /**
     * 退场动画：从当前 x 坐标移动到屏幕外目标 x 坐标。
     */
    override fun createExitAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sideAnimationType: SidePattern
    ): Animator {
        val endX = calculateSnapTarget(view, params, windowManager)
        val currentX = params.x

        val animator = ValueAnimator.ofInt(currentX, endX)
        animator.addUpdateListener { animation ->
            params.x = animation.animatedValue as Int
            windowManager.updateViewLayout(view, params)
        }
        return animator
    }

    /**
     * 计算屏幕外目标 x 坐标：
     * - 若 x < 右侧剩余空间，移出左侧（x = -view.right）
     * - 否则移出右侧（x = screenWidth）
     */
    private fun calculateSnapTarget(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager
    ): Int {
        val screenSize = Rect()
        windowManager.defaultDisplay.getRectSize(screenSize)
        // The Rect filled by getRectSize starts at 0, so right is the display width.
        val width = screenSize.right
        val viewWidth = view.right
        val currentX = params.x
        // Example: width 1080, view.right 200, x 300 gives 300 < 580, so the target is -200, off
        // the left edge; at x 500, 500 < 380 fails and the target is 1080.
        return if (currentX < width - (viewWidth + currentX)) {
            -viewWidth
        } else {
            width
        }
    }
}
