/*
 * Builds 500 ms translation animations that slide a floating view out of its parent, or back in,
 * across one of the parent's edges. Each create call first refreshes the gap fields from the
 * global visible rects of the view and its parent. getTranslationTarget then picks translationX or
 * translationY, plus an off-edge target, from the side pattern and those gaps. The exit animator
 * runs from the current translation to the target, and the enter animator runs the same pair in
 * reverse. Because the gap fields are instance state rewritten on every call, updateGaps must run
 * before getTranslationTarget.
 */
package floatanim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.lzf.easyfloat.enums.SidePattern
import floatcallback.ViewFloatAnimator
import kotlin.math.min

/**
 * 悬浮窗位移动画基类。
 *
 * 实现 [ViewFloatAnimator] 接口，提供悬浮窗移入/移出父容器时的
 * translationX/translationY ObjectAnimator 动画。
 *
 * 动画执行流程：
 * 1. [updateGaps] 计算悬浮窗四边到父容器的间距
 * 2. [getTranslationTarget] 根据贴边模式选择目标属性与目标值
 * 3. 返回 500ms 的 ObjectAnimator 执行平移动画
 */
open class FloatViewAnimator : ViewFloatAnimator {

    // 悬浮窗与父容器的可见区域及四边间距
    private var viewRect = Rect()
    /**
     * Reused buffers filled by getGlobalVisibleRect; the gap ints below are derived from them in
     * updateGaps and read by getTranslationTarget and the target getters.
     */
    private var parentRect = Rect()
    private var leftGap = 0
    private var rightGap = 0
    private var topGap = 0
    private var bottomGap = 0
    private var minHorizontalGap = 0
    private var minVerticalGap = 0


    /**
     * 退场动画：从当前平移值移动到父容器外的目标值。
     */
    override fun createExitAnimator(
        view: View,
        parentView: ViewGroup,
        sideAnimationType: SidePattern
    ): Animator {
        updateGaps(view, parentView)
        // current is the view's translation at this moment, so the exit animation starts from
        // wherever the view already sits.
        val (propertyName, target, current) = getTranslationTarget(view, sideAnimationType)
        return ObjectAnimator.ofFloat(view, propertyName, current, target).setDuration(500L)
    }

    /**
     * 入场动画：从父容器外的目标值移动到当前平移值。
     */
    override fun createEnterAnimator(
        view: View,
        parentView: ViewGroup,
        sideAnimationType: SidePattern
    ): Animator {
        updateGaps(view, parentView)
        val (propertyName, target, current) = getTranslationTarget(view, sideAnimationType)
        // Same triple as exit with the endpoints swapped, so the view slides back from off the
        // edge to its present translation.
        return ObjectAnimator.ofFloat(view, propertyName, target, current).setDuration(500L)
    }

    /**
     * 根据贴边模式返回平移目标。
     *
     * @return Triple(属性名, 父容器外的目标值, 当前值)，用于构造 ObjectAnimator
     */
    private fun getTranslationTarget(view: View, sideAnimationType: SidePattern): Triple<String, Float, Float> {
        return when (sideAnimationType) {
            SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> {
                Triple("translationX", getRightTarget(view), view.translationX)
            }
            SidePattern.TOP, SidePattern.RESULT_TOP -> {
                Triple("translationY", getTopTarget(view), view.translationY)
            }
            SidePattern.BOTTOM, SidePattern.RESULT_BOTTOM -> {
                Triple("translationY", getBottomTarget(view), view.translationY)
            }
            SidePattern.LEFT, SidePattern.RESULT_LEFT -> {
                Triple("translationX", getLeftTarget(view), view.translationX)
            }
            SidePattern.DEFAULT, SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL -> {
                // Ties go right: when leftGap equals rightGap, the view uses the right target.
                if (leftGap < rightGap) Triple("translationX", getLeftTarget(view), view.translationX)
                else Triple("translationX", getRightTarget(view), view.translationX)
            }
            SidePattern.AUTO_VERTICAL, SidePattern.RESULT_VERTICAL -> {
                if (topGap < bottomGap) Triple("translationY", getTopTarget(view), view.translationY)
                else Triple("translationY", getBottomTarget(view), view.translationY)
            }
            else -> {
                // 其余模式根据水平/垂直最小间距自动选择
                if (minHorizontalGap <= minVerticalGap) {
                    // Reached when minHorizontalGap <= minVerticalGap; for example, gaps of left
                    // 20, right 300, top 100 and bottom 500 give 20 <= 100, so the view leaves to
                    // the left.
                    if (leftGap < rightGap) Triple("translationX", getLeftTarget(view), view.translationX)
                    else Triple("translationX", getRightTarget(view), view.translationX)
                } else {
                    if (topGap < bottomGap) Triple("translationY", getTopTarget(view), view.translationY)
                    else Triple("translationY", getBottomTarget(view), view.translationY)
                }
            }
        }
    }

    /**
     * 计算悬浮窗四边到父容器可见区域的间距。
     */
    private fun updateGaps(view: View, parentView: ViewGroup) {
        view.getGlobalVisibleRect(viewRect)
        parentView.getGlobalVisibleRect(parentRect)
        leftGap = viewRect.left
        rightGap = parentRect.right - viewRect.right
        topGap = viewRect.top - parentRect.top
        bottomGap = parentRect.bottom - viewRect.bottom
        // These minima choose the axis only in the else branch, for side patterns not listed
        // explicitly in getTranslationTarget.
        minHorizontalGap = min(leftGap, rightGap)
        minVerticalGap = min(topGap, bottomGap)
    }

    // 四个方向移出父容器的目标平移值：当前值 ± 悬浮窗尺寸 ± 父容器边距

    private fun getTopTarget(view: View): Float =
        -(topGap + view.height) + view.translationY

    /**
     * Positive values move down; adding bottomGap and the view height to the current translation
     * carries the top edge past the parent's bottom.
     */
    private fun getBottomTarget(view: View): Float =
        bottomGap + view.height + view.translationY

    private fun getLeftTarget(view: View): Float =
        -(leftGap + view.width) + view.translationX

    /**
     * Example: rightGap 100, width 200 and translationX 0 give 300, which shifts the view far
     * enough that its left edge reaches the parent's right edge.
     */
    private fun getRightTarget(view: View): Float =
        rightGap + view.width + view.translationX
}
