/*
 * Links a RockerView to player1. positionPercent forwards each stick position to setXY and sends
 * the gamepad status through WhaleCloud. onTouchEvent vibrates on press and release. The other
 * callbacks do nothing, and touch-slide mode is always reported as off.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.view.MotionEvent
import android.view.View
import com.briteto.gamestore.R
import app.common.VibrationHelper
import com.briteto.gamestore.weight.game.RockerView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController

class RockerChangeListenerImpl(private val view: View, private val player1: tController, private val isLeft: Boolean) : RockerView.OnRockerChangeListener {
    override fun onDoubleFingerTouch(v: View, event: MotionEvent, smoothX: Float, smoothY: Float, offsetX: Float, offsetY: Float, moveOffsetX: Float, moveOffsetY: Float) {}
    override fun direction(event: MotionEvent, position: Int, directionString: String) {}
    override fun isTouchSlideMode(): Boolean {
        return false
    }

    override fun positionPercent(px: Float, py: Float) {
        // Either condition alone makes this the left stick: the view being rrv_left, or isLeft
        // being true.
        player1.setXY(px, py, view.id == R.id.rrv_left || isLeft)
        //发送摇杆的状态
        WhaleCloud.getInstance().sendGamepadStatus(player1)
    }

    override fun position(event: MotionEvent, x: Float, y: Float) {}

    /**
     * 触摸时震动一下
     */
    override fun onTouchEvent(v: View, event: MotionEvent): Boolean {
        // event.action is not masked, so secondary-finger downs and ups do not vibrate. The event
        // is always reported as handled.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) VibrationHelper.vibrate(50)
        return true
    }
}
