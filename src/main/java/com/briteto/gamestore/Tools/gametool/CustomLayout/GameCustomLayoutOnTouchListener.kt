/*
 * Maps the press and release of one on-screen button to player1's gamepad state, then sends that
 * state with a short vibration after each change. Codes 1024 and 2048 write the trigger fields
 * directly instead of a button bit, and every other code goes through setButton. Other touch
 * actions, such as moves or cancels, change and send nothing.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.view.MotionEvent
import android.view.View
import app.common.VibrationHelper
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController

/**
 * @param code 按键的code
 * @param isConsume  是否消费onTouch事件
 */
open class GameCustomLayoutOnTouchListener(
    private val player1: tController,
    private val code: Short,
    private val isConsume: Boolean = false
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 1024: 左扳机, 2048: 右扳机
            if (code.toInt() == 1024) {
                player1.let {
                    // A pressed trigger is written as -1 and a released one as 0.
                    it.bLeftTrigger = -1
                }
            } else if (code.toInt() == 2048) {
                player1.let {
                    it.bRightTrigger = -1
                }
            } else {
                player1.setButton(code, true)
            }
            VibrationHelper.vibrate(50)
            WhaleCloud.getInstance().sendGamepadStatus(player1)
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (code.toInt() == 1024) {
                player1.let {
                    it.bLeftTrigger = 0
                }
            } else if (code.toInt() == 2048) {
                player1.let {
                    it.bRightTrigger = 0
                }
            } else {
                player1.setButton(code, false)
            }
            VibrationHelper.vibrate(50)
            WhaleCloud.getInstance().sendGamepadStatus(player1)
        }
        // isConsume decides whether the touch counts as handled here.
        return isConsume
    }
}
