/*
 * Builds a composite on-screen direction control out of a ConstraintLayout. Four pressable arrow
 * images are pinned to its top, left, right and bottom edges, and a circular joystick sits in the
 * centre. The joystick turns single-finger touches into three things: a knob position, x/y offsets
 * scaled to [-1, 1], and one of eight direction codes with key strings. All of these go to the one
 * OnRockerChangeListener set on the outer view, which also receives two-finger drags. Layout,
 * sizing, drag editing and view data are passed to a CustomLayoutViewDelegate built around this
 * view. Arrow touches are wired from outside by id through setTouchListenerById.
 */
package com.briteto.gamestore.weight.game.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.layout.CustomLayoutView
import app.layout.TouchKeyHost

import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.customLayout.ViewData

import com.briteto.gamestore.weight.game.RockerView.OnRockerChangeListener

import util.DensityUtil

import view.util.PanTouchListener

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 复合虚拟方向控件
 * 四周显示上下左右四个方向键，中间显示摇杆。
 */
class VirtualDirectionRockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CustomLayoutView, TouchKeyHost {

    /**
     * Holds this control's layout and editing state. The onLayout, onSizeChanged,
     * setCustomViewData and applyDelegateBounds overrides forward to it, and setDragEnabled
     * installs its dragTouchListener.
     */
    private val delegate = CustomLayoutViewDelegate(this)
    /**
     * Order matters here: init pairs each id with the drawable at the same index, so up, left,
     * right and down must stay aligned with that array.
     */
    private val directionIds = intArrayOf(
        VirtualDirectionView.ID_UP,
        VirtualDirectionView.ID_LEFT,
        VirtualDirectionView.ID_RIGHT,
        VirtualDirectionView.ID_DOWN
    )
    /**
     * Shared by the outer view and the inner joystick, and every use is null-checked. Until
     * setOnRockerChangeListener is called, touches only move the knob, and updateDirection returns
     * at once.
     */
    private var rockerChangeListener: OnRockerChangeListener? = null

    override fun setDragEnabled(enabled: Boolean) {
        // Only the container's own listener is set or cleared; listeners placed on the arrows or
        // the joystick are not affected.
        setOnTouchListener(if (enabled) delegate.dragTouchListener else null)
    }

    override fun getViewData(): ViewData
        = delegate.viewData

    init {
        // The pressed/normal image pairs, indexed in the same order as directionIds.
        val drawable = arrayOf(
            createStateDrawable(R.drawable.vr_button_2_b, R.drawable.vr_button_2),
            createStateDrawable(R.drawable.vr_button_5_b, R.drawable.vr_button_5),
            createStateDrawable(R.drawable.vr_button_3_b, R.drawable.vr_button_3),
            createStateDrawable(R.drawable.vr_button_6_b, R.drawable.vr_button_6)
        )

        directionIds.forEachIndexed { index, viewId ->
            val arrowImage = ImageView(context).apply {
                id = viewId
                isClickable = true
                adjustViewBounds = true
                // Each arrow gets its own StateListDrawable instance, so pressing one arrow
                // changes only that arrow's image.
                setImageDrawable(drawable[index])
            }
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            // Each arrow is tied to one edge and centred along it by constraining both opposite
            // sides to the parent. For example, the up arrow is tied to left and right, so it sits
            // horizontally centred at the top.
            when (viewId) {
                VirtualDirectionView.ID_UP -> {
                    lp.leftToLeft = LayoutParams.PARENT_ID
                    lp.rightToRight = LayoutParams.PARENT_ID
                    lp.topToTop = LayoutParams.PARENT_ID
                }

                VirtualDirectionView.ID_LEFT -> {
                    lp.leftToLeft = LayoutParams.PARENT_ID
                    lp.topToTop = LayoutParams.PARENT_ID
                    lp.bottomToBottom = LayoutParams.PARENT_ID
                }

                VirtualDirectionView.ID_RIGHT -> {
                    lp.rightToRight = LayoutParams.PARENT_ID
                    lp.topToTop = LayoutParams.PARENT_ID
                    lp.bottomToBottom = LayoutParams.PARENT_ID
                }

                VirtualDirectionView.ID_DOWN -> {
                    lp.leftToLeft = LayoutParams.PARENT_ID
                    lp.rightToRight = LayoutParams.PARENT_ID
                    lp.bottomToBottom = LayoutParams.PARENT_ID
                }
            }

            addView(arrowImage, lp)
        }

        // The joystick is added after the arrows, so it is drawn over them and, where they
        // overlap, it receives touches first.
        val rockerView = RockerView(context).apply {
            setBackgroundResource(R.drawable.rocker_base)
        }
        // A fixed 113 dp square centred by tying all four sides to the parent; the joystick's own
        // onSizeChanged derives the knob radii from this width.
        val rockerLayoutParams =
            LayoutParams(DensityUtil.dp2px(113F), DensityUtil.dp2px(113F)).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
        addView(rockerView, rockerLayoutParams)
    }

    override fun setTouchListenerById(id: Int, l: OnTouchListener?): View? {
        // Returns null when no child has the id, and then no listener is set; the arrow ids in
        // directionIds are the ones this view creates.
        val targetView = findViewById<View>(id)
        targetView?.setOnTouchListener(l)
        return targetView
    }

    override fun applyDelegateBounds(
        widthPercent: Float,
        heightPercent: Float,
        leftPercent: Float,
        topPercent: Float,
        editable: Boolean
    ) {
        delegate.applyBounds(this, widthPercent, heightPercent, leftPercent, topPercent, editable)
    }

    /**
     * 摇杆的实现
     */
    inner class RockerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        //圆心
        private var centerX = 0f
        private var centerY = 0f

        //摇杆位置
        private var currentY = 0f
        /**
         * Knob position in view pixels. It equals the centre at rest, after a resize and after
         * ACTION_UP.
         */
        private var currentX = 0f

        //摇杆背景圆半径
        private var radius = 0f

        //摇杆背景圆上的移动距离
        private var activeRadius = 0f
        /**
         * Angle from the centre to the latest touch, in radians. It is replaced on every DOWN or
         * MOVE and read by updateDirection through Math.toDegrees.
         */
        private var angle = -90.0
        private var center = PointF()

        //方向代码
        private var direction = 0
        /**
         * The direction last reported as held. When a new direction differs, this one is first
         * released with ACTION_UP and then the new one is pressed.
         */
        private var lastDirection = 0
        private var directionKeys: String? = null
        private var lastDirectionKeys: String? = null
        /**
         * True between a reported hold and its release, so a held direction is reported once no
         * matter how many MOVE events follow.
         */
        private var isMove = false
        private val touchHandler = TouchHandler()

        //摇杆位图
        private val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_game_keyboard_rocker_left)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // 摇杆位于中心时居中绘制，否则绘制在当前位置
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (!bitmap.isRecycled) {
                val width = bitmap.width
                val height = bitmap.height
                // When the knob is off centre, the bitmap is offset by half its size so that its
                // middle lands on the knob position.
                if (this.currentX != this.center.x) {
                    canvas.drawBitmap(
                        bitmap,
                        this.currentX - width / 2.0f,
                        this.currentY - height / 2.0f, paint
                    )
                } else {
                    canvas.drawBitmap(
                        bitmap,
                        (this.width - width) / 2.0f, (this.height - height) / 2.0f, paint
                    )
                }
            }
        }

        // 在View大小改变时会调用，用于设置View的半径
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            center.set(PointF((this.width / 2.0f), (this.height / 2.0f)))
            this.centerX = center.x
            this.centerY = center.y
            this.currentX = this.centerX
            this.currentY = this.centerY
            // Example: a width of 200 px gives radius 80 and activeRadius 80 × 2.3 / 4 = 46, so
            // the knob can move at most 46 px from the centre.
            val f = this.width / 2.5f
            this.radius = f
            this.activeRadius = (f * 2.3f) / 4
            invalidate()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            // Every touch goes to the PanTouchListener subclass, which routes single-finger and
            // two-finger gestures to separate callbacks.
            return this.touchHandler.onTouch(this,event)
        }

        // 处理触摸事件以及计算摇杆移动的角度和方向
        inner class TouchHandler : PanTouchListener(){

            override fun isTwoFingerEnabled(): Boolean {
               // Two-finger dragging is on unless a listener is set and its canDrag returns false.
               return rockerChangeListener?.canDrag()?:true
            }

            override fun onTwoFingerMove(
                v: View?,
                event: MotionEvent?,
                viewX: Float,
                viewY: Float,
                deltaX: Float,
                deltaY: Float,
                stepX: Float,
                stepY: Float
            ) {
                // Two-finger moves are only forwarded; the knob position and the direction state
                // stay as they are.
                rockerChangeListener?.onDrag(v,event,viewX, viewY, deltaX, deltaY, stepX, stepY)
            }

            override fun onSingleFingerMove(
                view: View,
                event: MotionEvent,
                viewX: Float,
                viewY: Float,
                deltaX: Float,
                deltaY: Float,
                stepX: Float,
                stepY: Float
            ) {
                // 处理事件
                when(event.action){
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE->{
                        // The angle runs from the centre to the touch point, and
                        // setKnobPosition measures from that same point. It is stored in radians,
                        // where 0 points right and positive values point down, because screen y
                        // grows downward.
                        this@RockerView.angle = this.calculateAngle(this@RockerView.center.x, this@RockerView.center.y, event.x, event.y)
                        // Distance from the centre to the touch, using truncated touch
                        // coordinates. Example: centre (100,100) and touch (130,140) give 50,
                        // which exceeds activeRadius 46, so the knob is clamped onto the 46 px
                        // circle.
                        val hypot = Math.sqrt(
                            (this@RockerView.center.x - event.x.toInt()).toDouble().pow(2.0) + (this@RockerView.center.y - event.y.toInt()).toDouble().pow(2.0))
                        // A touch at or beyond activeRadius from the centre places the knob
                        // activeRadius from the centre along the angle. A closer touch places the knob on the
                        // touch point, truncated to whole pixels.
                        if (hypot >= this@RockerView.activeRadius) {
                            this.setKnobPosition(this@RockerView.center.x, this@RockerView.center.y, (this@RockerView.activeRadius), this@RockerView.angle)
                        } else {
                            this@RockerView.currentX = event.x.toInt().toFloat()
                            this@RockerView.currentY = event.y.toInt().toFloat()
                        }
                        // Example with activeRadius 46: a knob 23 px right gives 23 / 46 / 0.99 ≈
                        // 0.505. A knob at the 46 px limit gives about 1.0101, which dividing by
                        // its own absolute value turns into exactly 1.
                        rockerChangeListener?.let { listener ->
                            // 偏移量按有效半径归一化，并限制在 [-1, 1]
                            val measuredX = (this@RockerView.currentX - this@RockerView.center.x) / this@RockerView.activeRadius / 0.99f
                            val measuredY = (this@RockerView.currentY - this@RockerView.center.y) / this@RockerView.activeRadius / 0.99f
                            listener.onMove(
                                if (abs(measuredX) > 1.0f) measuredX / abs(measuredX) else measuredX,
                                if (abs(measuredY) > 1.0f) measuredY / abs(measuredY) else measuredY
                            )
                        }
                    }
                    MotionEvent.ACTION_UP->{
                        // The knob is re-centred before updateDirection runs. That puts it inside
                        // the dead zone, so the held keys stay unchanged and the release branch
                        // reports them.
                        this@RockerView.currentX = this@RockerView.center.x
                        this@RockerView.currentY = this@RockerView.center.y
                        rockerChangeListener?.onRelease(event,0f,0f)
                        rockerChangeListener?.onMove(0f,0f)
                    }
                }
                // onTouch gets the event before updateDirection, which may rewrite event.action to
                // ACTION_UP or ACTION_DOWN.
                rockerChangeListener?.onTouch(this@RockerView,event)
                updateDirection(event)
                invalidate()
            }

            // 更新摇杆的方向
            private fun updateDirection(event: MotionEvent){
                // 如果没有设置摇杆移动监听器(rockerChangeListener)，我们将不执行后续操作。
                if (rockerChangeListener  == null) return
                // Offsets of the knob from the centre, not of the raw touch, so a clamped knob is
                // measured at its clamped position.
                val absValX = abs(currentX - center.x)
                val absValY = abs(currentY - center.y)
                // The direction is reclassified only when the knob is more than radius / 2.5 from
                // the centre on either axis (32 px when radius is 80). Inside that dead zone, direction
                // and directionKeys keep their previous values.
                if (absValX > radius / 2.5f || absValY > radius / 2.5f) {
                    // 当摇杆位置变化超出一定范围，它就会 直接设置摇杆方向
                    val degree = Math.toDegrees(angle)
                    // Example: a touch straight above the centre gives −π/2, which is −90°. That
                    // falls in (−112.5, −67.5), so direction becomes the top code and the keys
                    // become "W".
                    when {
                        degree > -22.5 && degree < 22.5 -> {
                            direction = 0x1002
                            // right
                            directionKeys = "D"
                        }
                        degree > 22.5 && degree < 67.5 -> {
                            direction = 0x1022
                            // bottom right
                            directionKeys = "D,S"
                        }
                        degree > 67.5 && degree < 112.5 -> {
                            direction = 0x1020
                            // bottom
                            directionKeys = "S"
                        }
                        degree > 112.5 && degree < 157.5 -> {
                            direction = 0x1021
                            // bottom left
                            directionKeys = "A,S"
                        }
                        (degree > 157.5) || (degree < -157.5) -> {
                            direction = 0x1001
                            // left
                            directionKeys = "A"
                        }
                        degree > -157.5 && degree < -112.5 -> {
                            direction = 0x1011
                            // top left
                            directionKeys = "A,W"
                        }
                        degree > -112.5 && degree < -67.5 -> {
                            direction = 0x1010
                            // top
                            directionKeys = "W"
                        }
                        degree > -67.5 && degree < -22.5 -> {
                            direction = 0x1012
                            // top right
                            directionKeys = "W,D"
                        }
                    }
                }
                // Nothing is reported until a direction has been chosen at least once, for example
                // while a touch stays inside the dead zone from its start.
                if (directionKeys.isNullOrEmpty()) return
                // Example: moving from "W" to "W,D" first reports "W" with ACTION_UP. It then sets
                // the action back to ACTION_DOWN and clears isMove, so the branch below presses
                // "W,D" within the same call.
                if (lastDirectionKeys != null && lastDirectionKeys!!.isNotEmpty() && directionKeys != lastDirectionKeys) {
                    isMove = false
                    event.action = MotionEvent.ACTION_UP
                    rockerChangeListener?.onDirection(event, lastDirection, lastDirectionKeys)
                    event.action = MotionEvent.ACTION_DOWN
                }
                when {
                    // Runs once per hold; later events with the same keys skip both branches while
                    // isMove is true. The listener receives ACTION_DOWN even when the event
                    // arrived as MOVE.
                    !isMove && (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) -> {
                        // down，通知 上层 摇杆hold住 方向
                        lastDirectionKeys = directionKeys
                        lastDirection = direction
                        isMove = true
                        event.action = MotionEvent.ACTION_DOWN
                        rockerChangeListener?.onDirection(event, direction, directionKeys)
                    }
                    // Reports the release of the held keys. It then clears both key strings, so
                    // the next touch starts with no previous direction and the change check above
                    // does not fire.
                    isMove && event.action == MotionEvent.ACTION_UP -> {
                        // 摇杆抬起
                        isMove = false
                        rockerChangeListener?.onDirection(event, direction, directionKeys)
                        directionKeys = null
                        lastDirectionKeys = directionKeys
                    }
                }
            }

            // 计算摇杆移动的角度
            private fun calculateAngle(startX: Float, startY: Float, endX: Float, endY: Float): Double {
                // ca is the horizontal offset and oc is the distance. acos gives 0..π, and the
                // sign is taken from the vertical side. Example: start (100,100) and end (100,60)
                // give ca 0, oc 40, acos(0) = π/2, negated to −π/2 because the end is above the
                // start.
                val ca = endX - startX
                val oc = sqrt(ca.toDouble().pow(2.0) + (startY - endY).toDouble().pow(2.0)).toFloat()
                val cos = ca / oc
                val angle = acos(cos)
                return (if (endY < startY) -angle else angle).toDouble()
            }

            // 根据移动的角度来更新摇杆的位置
            private fun setKnobPosition(centerX: Float, centerY: Float, radius: Float, angle: Double){
                // Places the knob on a circle around the centre. Example: radius 46 and angle −π/2
                // give x1 ≈ 0 and y1 = −46, so the knob sits straight above the centre.
                val y1 = (radius * Math.sin(angle)).toFloat()
                val x1 = (radius * Math.cos(angle)).toFloat()
                this@RockerView.currentX = centerX + x1
                this@RockerView.currentY = centerY + y1
            }
        }
    }

    // 设置摇杆移动的监听
    fun setOnRockerChangeListener(onRockerChangeListener: OnRockerChangeListener){
        // Replaces any earlier listener. The joystick reads this field on each event, so the
        // change applies from the next touch.
        this@VirtualDirectionRockerView.rockerChangeListener = onRockerChangeListener
    }

    /**
     * 根据资源ID创建一个状态列表图纸，该图纸可在不同的状态下显示不同的图像。
     * 该函数接受两个图纸资源ID作为参数，一个是按下状态，一个是正常状态，然后将它们添加到StateListDrawable中。
     */
    private fun createStateDrawable(pressedDrawable: Int, normalDrawable: Int): StateListDrawable {
        // The pressed entry is added first because StateListDrawable uses the first entry that
        // matches. The empty state set matches any state and serves as the normal fallback.
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(this.context, pressedDrawable))
        drawable.addState(intArrayOf(), ContextCompat.getDrawable(this.context, normalDrawable))
        return drawable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The framework lays out the children first; the delegate is then given this view's final
        // bounds.
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout(left,top,right,bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The delegate gets the new size after the framework has handled the resize.
        delegate.onSizeChanged(w,h)
    }

    override fun setCustomViewData(viewData: CustomLayoutBean.ViewData) {
        delegate.setCustomViewData(viewData)
    }
}
