/*
 * Provides a draggable floating icon button. Touches move the whole layout by calling layout()
 * directly, clamped to a screen area read from ScreenScaleConfig, and a short, nearly still press
 * counts as a tap. The touch listener set in onFinishInflate keeps the down and last positions for
 * one gesture, so ACTION_DOWN must come first. Each layout() call reaches onLayout, which copies
 * the new frame into layoutBounds. On release, layoutByMode turns those bounds into margin
 * LayoutParams, optionally snapped to an edge by layoutMode.
 */
package com.briteto.gamestore.module.cloud

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.R
import app.common.ImageLoadUtils
import app.program.ScreenScaleConfig
import kotlin.math.abs

/**
 * Every touch event is consumed by its own listener, so taps are reported only through clickBlock
 * and not through a standard click listener.
 */
@SuppressLint("ClickableViewAccessibility")
class CloudGameIconLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Raw position of the previous applied event; an ignored move leaves it unchanged, so small
     * steps add up until they pass touchSlop.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * Raw ACTION_DOWN position, kept for the whole gesture to decide on release whether it was a
     * tap.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Wall-clock time of ACTION_DOWN; both taps and ignored moves require less than 500 ms since
     * this value.
     */
    private var downTime = 0L

    private var iconView: ImageView? = null

    var clickBlock: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(Utils.getApp()).scaledTouchSlop

    /**
     * Right edge of the drag area and base for right margins.
     */
    private var screenWidth = 0

    /**
     * Bottom edge of the drag area and base for bottom margins.
     */
    private var screenHeight = 0

    private var iconResId = 0

    /**
     * 布局位置
     * 0: 贴顶部, 1: 贴左侧, 2: 贴右侧, 其他: 保持原位置
     */
    private var layoutMode = 0

    /**
     * Last frame of this view in parent coordinates; layoutByMode derives every margin from it.
     */
    private val layoutBounds = Rect()

    init {
        screenWidth = ScreenScaleConfig.availableSpace
        screenHeight = ScreenScaleConfig.clampedMin
        inflate(context, R.layout.layout_cloud_game_icon, this)
        // Attribute index 1 gives the icon drawable, defaulting to 0. Index 0 gives layoutMode,
        // defaulting to -1, which falls to the keep-position branch.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CloudGameIconLayout,
            0, 0
        ).also {
            iconResId = it.getResourceId(1, 0)
            layoutMode = it.getInt(0, -1)
            it.recycle()
        }
    }

    /**
     * Reloads both bounds and re-applies layoutByMode, so right and bottom margins are recomputed
     * against the new size.
     */
    fun resetScreenSize() {
        screenWidth = ScreenScaleConfig.availableSpace
        screenHeight = ScreenScaleConfig.clampedMin
        layoutByMode(this)
    }

    /**
     * Example with screenWidth 1080, screenHeight 1920, view width 150 and bounds
     * (400,200,550,350): mode 2 gives margins left 930, top 200, right 0, bottom 1570, while the
     * else branch keeps left 400.
     */
    fun layoutByMode(view: View) {
        val btnWidth = width
        val btnHeight = view.height
        val layoutParams = LayoutParams(btnWidth, btnHeight)
        when(layoutMode) {
            0 -> {
                layoutParams.leftMargin = layoutBounds.left
                layoutParams.topMargin = 0
                layoutParams.rightMargin = screenWidth - layoutBounds.right
                layoutParams.bottomMargin = screenHeight - layoutBounds.bottom
            }
            2 -> {
                layoutParams.leftMargin = screenWidth - view.width
                layoutParams.topMargin = layoutBounds.top
                layoutParams.rightMargin = 0
                layoutParams.bottomMargin = screenHeight - layoutBounds.bottom
            }
            1 -> {
                layoutParams.leftMargin = 0
                layoutParams.topMargin = layoutBounds.top
                layoutParams.rightMargin = screenWidth - layoutBounds.right
                layoutParams.bottomMargin = screenHeight - layoutBounds.bottom
            }
            else -> {
                layoutParams.leftMargin = layoutBounds.left
                layoutParams.topMargin = layoutBounds.top
                layoutParams.rightMargin = screenWidth - layoutBounds.right
                layoutParams.bottomMargin = screenHeight - layoutBounds.bottom
            }
        }
        view.layoutParams = layoutParams
    }

    fun loadIcon(url: String?) {
        ImageLoadUtils.loadImage(context, iconView, url)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The icon is found by android.R.id.icon in the inflated layout and shows the XML drawable
        // until loadIcon replaces it.
        iconView = findViewById<ImageView>(android.R.id.icon).apply {
            setImageResource(iconResId)
        }
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    //触摸的x值
                    lastRawX = event.rawX
                    //触摸的y值
                    lastRawY = event.rawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val curTime = System.currentTimeMillis()
                    //move时的x减去上次记录的x
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY
                    // A step under touchSlop on both axes within 500 ms of the down is swallowed,
                    // so a tap does not nudge the icon.
                    if (curTime - downTime < 500 && Math.abs(dx) < touchSlop && Math.abs(
                            dy
                        ) < touchSlop
                    ) {
                        return@setOnTouchListener true
                    }
                    // The frame is shifted by the step, then clamped into the screen area with its
                    // size kept: with width 150, a left of 1000 gives right 1150, clamped to right
                    // 1080 and left 930.
                    var left = v.left + dx
                    var bottom = v.bottom + dy
                    var right = v.right + dx
                    var top = v.top + dy
                    if (left < 0) {
                        left = 0f
                        right = left + v.width
                    }
                    if (top < 0) {
                        top = 0f
                        bottom = top + v.height
                    }
                    if (right > screenWidth) {
                        right = screenWidth.toFloat()
                        left = right - v.width
                    }
                    if (bottom > screenHeight) {
                        bottom = screenHeight.toFloat()
                        top = bottom - v.height
                    }
                    // Moves the view without changing its LayoutParams, so a later layout pass
                    // would undo this unless ACTION_UP stores the position through layoutByMode.
                    v.layout(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    v.postInvalidate()
                }
                MotionEvent.ACTION_UP -> {
                    val upTime = System.currentTimeMillis()
                    // downRawX/downRawY hold the ACTION_DOWN position, so this measures movement
                    // over the whole gesture.
                    if (upTime - downTime < 500 &&
                        abs(event.rawX - downRawX) < touchSlop &&
                        abs(event.rawY - downRawY) < touchSlop
                    ) {
                        clickBlock?.invoke()
                        return@setOnTouchListener true
                    }
                    // A drag release turns the dragged frame into LayoutParams, snapped by
                    // layoutMode.
                    layoutByMode(v)
                }
            } // end of when
            true
        } // end of listener
    } // end of func

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only changed frames are stored, and the drag's layout() calls to new coordinates count
        // as changed.
        if (changed) {
            layoutBounds.set(left, top, right, bottom)
        }
    }
}
