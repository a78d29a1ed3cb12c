/*
 * Moves a floating window view with the finger and, when the finger lifts, can animate it to a
 * screen edge chosen by the configured side pattern. onTouch drives everything: ACTION_DOWN caches
 * screen size, the view's vertical offset and the lowest allowed y; ACTION_MOVE adds the finger's
 * delta to the WindowManager layout params, clamps the result and may pin it to an edge; ACTION_UP
 * passes the RESULT_* patterns to animateToSide. State shared with the rest of the app lives in
 * FloatConfig. There, isDragging tells a tap from a drag, and isAnimating blocks touch handling
 * until a snap animation ends or is cancelled.
 */
package app.floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.config.FloatConfig
import util.ScreenUtil
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.min

class FloatDragger(val context: Context, val config: FloatConfig) {
    /**
     * These fields are filled on ACTION_DOWN and reused for the rest of the gesture; posX,
     * rightGap, posY and bottomGap are also overwritten by updateBounds and by the AUTO_SIDE
     * branch.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private var posX = 0
    private var downRawX = 0f
    private var downRawY = 0f
    private var rightGap = 0
    private var posY = 0
    private var bottomGap = 0
    private var minHorizontalGap = 0
    private var minVerticalGap = 0
    private var maxY = 0
    /**
     * True when the view's real top on screen lies below params.y, so the status bar height (from
     * getHeightOf) is taken off the bottom limit.
     */
    private var startsBelow = true

    /**
     * Only its top is read, as the origin for the finger distances in AUTO_VERTICAL and AUTO_SIDE.
     */
    private var rect = Rect()
    /**
     * Reused buffer for getLocationOnScreen, holding x then y.
     */
    private val location = IntArray(2)

    /**
     * Clears isAnimating so onTouch accepts events again, then reports the drag end through
     * config.callbacks; it runs on both animation end and cancel.
     */
    private fun onDragStop(view: View) {
        config.isAnimating = false
        val ixiFloat = config.callbacks
        ixiFloat?.dragEnd(view)

        val permissionListener = config.floatCallbacks
        permissionListener?.builder
    }

    private fun getHeightOf(view: View): Int {
        return ScreenUtil.getStatusBarHeight(view)
    }

    /**
     * Recomputes the view's distance to each screen edge from the current params; e.g. screenWidth
     * 1080, x 900 and view.right 120 give rightGap 60, so minHorizontalGap is 60.
     */
    private fun updateBounds(params: WindowManager.LayoutParams, view: View) {
        posX = params.x
        rightGap = screenWidth - (posX + view.right)
        posY = params.y
        // With startsBelow, the status bar height is also removed, so bottomGap measures to the
        // usable bottom.
        bottomGap = if (startsBelow) screenHeight - getHeightOf(view) - posY - view.height else screenHeight - posY - view.height
        minHorizontalGap = min(posX, rightGap)
        minVerticalGap = min(posY, bottomGap)
    }

    /**
     * Picks one target coordinate for the result pattern and animates only that axis; for any
     * other pattern it returns without animating, so neither isAnimating nor dragEnd is touched.
     */
    private fun animateToSide(view: View, params: WindowManager.LayoutParams, manager: WindowManager) {
        val x: Int
        val y: Int
        val isX: Boolean
        updateBounds(params, view)
        when(config.sidePattern) {
            SidePattern.RESULT_LEFT -> {
                x = 0
                y = params.y
                isX = true
            }

            SidePattern.RESULT_RIGHT -> {
                // Adding rightGap puts the view's right edge on the screen's right edge.
                x = params.x + rightGap
                y = params.y
                isX = true
            }

            SidePattern.RESULT_BOTTOM -> {
                x = params.x
                y = if (startsBelow) maxY - getHeightOf(view) else maxY
                isX = false
            }

            SidePattern.RESULT_HORIZONTAL -> {
                // Snaps to the nearer side; a tie, where posX equals rightGap, goes right.
                val isLeft = posX < rightGap
                x = if (isLeft) 0 else params.x + rightGap
                y = params.y
                isX = true
            }

            SidePattern.RESULT_TOP -> {
                x = params.x
                y = 0
                isX = false
            }

            SidePattern.RESULT_VERTICAL -> {
                // A tie between the top and bottom gaps goes to the bottom.
                val toTop = posY < bottomGap
                x = params.x
                y = if (toTop) 0 else if (startsBelow) maxY - getHeightOf(view) else maxY
                isX = false
            }

            SidePattern.RESULT_SIDE -> {
                // Compares the nearest horizontal and vertical gaps, e.g. posX 40, rightGap 900,
                // posY 300 and bottomGap 1200 give 40 < 300, so the view snaps left; equal gaps
                // choose the vertical axis.
                if (minHorizontalGap < minVerticalGap) {
                    val isLeft = posX < rightGap
                    x = if (isLeft) 0 else params.x + rightGap
                    y = params.y
                    isX = true
                } else {
                    val toTop = posY < bottomGap
                    x = params.x
                    y = if (toTop) 0 else if (startsBelow) maxY - getHeightOf(view) else maxY
                    isX = false
                }
            }

            else -> return
        }

        // Runs from the current coordinate to the target on the chosen axis only, so the other
        // axis stays where the drag left it.
        val animator = ValueAnimator.ofInt(if (isX) params.x else params.y, if (isX) x else y)
        animator.addUpdateListener(SnapUpdateListener(isX, params, manager, view, animator))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Set here so onTouch ignores touches while the view is moving.
                config.isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                onDragStop(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                onDragStop(view)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Writes each animated value into the shared params and pushes them to the WindowManager; if
     * that throws, e.g. because the view is no longer attached, the animator is cancelled, which
     * reaches onAnimationCancel and so onDragStop.
     */
    internal class SnapUpdateListener(
        private val isX: Boolean,
        private val params: WindowManager.LayoutParams,
        private val manager: WindowManager,
        private val view: View,
        private val animator: ValueAnimator
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(anim: ValueAnimator) {
            try {
                if (isX) {
                    params.x = anim.animatedValue as Int
                } else {
                    params.y = anim.animatedValue as Int
                }
                manager.updateViewLayout(view, params)
            } catch (e: Exception) {
                animator.cancel()
            }
        }
    }

    /**
     * Forwards every event to callbacks before any filtering, then ignores the event while
     * dragging is disabled or a snap animation runs.
     */
    fun onTouch(
        view: View,
        event: MotionEvent,
        manager: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        val ixiFloat = config.callbacks
        ixiFloat?.touchEvent(view, event)
        val permissionListener = config.floatCallbacks
        permissionListener?.builder
        val enableDrag = config.dragEnabled
        val enablePermissionCheck = !config.isAnimating
        if (!enableDrag || !enablePermissionCheck) {
            // Reset so a later ACTION_UP is not taken as the end of a drag.
            config.isDragging = false
            return
        }

        // Masking drops the pointer index bits, so only the action type is compared.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                config.isDragging = false
                downRawX = event.rawX
                downRawY = event.rawY
                val fs = ScreenUtil.getScreenWidth(context)
                screenWidth = fs
                screenHeight = config.displayHeight.getDisplayRealHeight(context)
                view.getLocationOnScreen(location)
                // A real top below params.y means window y is measured from below the status bar.
                startsBelow = location[1] > params.y
                // Lowest y that keeps the whole view on screen, before any status bar adjustment.
                maxY = screenHeight - view.height
            }

            MotionEvent.ACTION_UP -> {
                // A tap without a drag stops here, so it never snaps or reports dragEnd.
                if (!config.isDragging) return
                when (config.sidePattern) {
                    SidePattern.RESULT_LEFT,
                    SidePattern.RESULT_RIGHT,
                    SidePattern.RESULT_HORIZONTAL,
                    SidePattern.RESULT_TOP,
                    SidePattern.RESULT_BOTTOM,
                    SidePattern.RESULT_VERTICAL,
                    SidePattern.RESULT_SIDE -> animateToSide(view, params, manager)

                    else -> {
                        // Patterns without a snap animation only report the end of the drag.
                        val ixiFloat1 = config.callbacks
                        ixiFloat1?.dragEnd(view)
                        val permissionListener1 = config.floatCallbacks
                        permissionListener1?.builder
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downRawX
                val deltaY = event.rawY - downRawY

                // a move shorter than 9px does not start a drag
                if (!config.isDragging && deltaX * deltaX + deltaY * deltaY < 81) {
                    return
                }
                // Once set, later moves skip the threshold until the next ACTION_DOWN.
                config.isDragging = true

                // toInt truncates toward zero, e.g. a delta of -2.7 moves the view 2 pixels left.
                var tempX = params.x + deltaX.toInt()
                var tempY = params.y + deltaY.toInt()

                // Keeps the whole view inside the screen width.
                if (tempX < 0) {
                    tempX = 0
                } else if (tempX > screenWidth - view.width) {
                    tempX = screenWidth - view.width
                }

                if (tempY < 0) {
                    tempY = 0
                } else if (tempY > maxY - getHeightOf(view)) {
                    // Example: maxY 1800, status bar 60, tempY 1780 gives 1740 with startsBelow;
                    // otherwise 1780 stays, and only values above 1800 are capped.
                    tempY = if (startsBelow) maxY - getHeightOf(view) else if (tempY <= maxY) tempY else maxY
                }

                // The plain edge patterns pin the view to an edge during the move itself; any
                // other pattern keeps the clamped position.
                val positionPair = when (config.sidePattern) {
                    SidePattern.LEFT -> Pair(0, tempY)
                    SidePattern.RIGHT -> Pair(screenWidth - view.width, tempY)
                    SidePattern.TOP -> Pair(tempX, 0)
                    SidePattern.BOTTOM -> Pair(tempX, screenHeight - view.height)
                    SidePattern.AUTO_HORIZONTAL -> {
                        // The half of the screen the finger is in picks the side; on a 1080 px
                        // screen, rawX 600 gives 1200 > 1080, so the view goes to the right edge.
                        val sidePosition = if (event.rawX * 2 > screenWidth) screenWidth - view.width else 0
                        Pair(sidePosition, tempY)
                    }

                    SidePattern.AUTO_VERTICAL -> {
                        val verticalPosition = if ((event.rawY - rect.top) * 2 > screenHeight) screenHeight - view.height else 0
                        Pair(tempX, verticalPosition)
                    }

                    SidePattern.AUTO_SIDE -> {
                        // Here the gaps are measured from the finger, not the view, reusing the
                        // fields that updateBounds also writes.
                        posX = event.rawX.toInt()
                        rightGap = screenWidth - event.rawX.toInt()
                        val gapY = event.rawY.toInt() - rect.top
                        posY = gapY
                        bottomGap = screenHeight + rect.top - event.rawY.toInt()

                        minHorizontalGap = min(posX, rightGap)
                        minVerticalGap = min(posY, bottomGap)
                        // Ties go to a vertical edge; posX equal to minHorizontalGap means the
                        // left side is at least as near as the right.
                        if (minHorizontalGap < minVerticalGap) {
                            val sidePosition = if (posX == minHorizontalGap) 0 else screenWidth - view.width
                            Pair(sidePosition, tempY)

                        } else {
                            val verticalPosition = if (posY == minVerticalGap) 0 else screenHeight - view.height
                            Pair(tempX, verticalPosition)
                        }
                    }

                    else -> {
                        Pair(tempX, tempY)
                    }
                }

                params.x = positionPair.first
                params.y = positionPair.second
                manager.updateViewLayout(view, params)
                val ixiFloat1 = config.callbacks
                ixiFloat1?.drag(view, event)
                val permissionListener1 = config.floatCallbacks
                permissionListener1?.builder
                // Re-bases the origin so the next move's delta is counted from this event, not
                // from ACTION_DOWN.
                downRawX = event.rawX
                downRawY = event.rawY
            }
        }
    }
}
