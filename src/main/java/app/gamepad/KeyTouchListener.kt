/*
 * Turns touches on a key view into button or trigger changes on a controller object, then sends
 * the whole controller state. onTouch handles down, up and cancel. When the view data's btnAction
 * is 1, the key is toggled instead of following the finger. updateKeyState changes the controller
 * in place, vibrates, and sends the state.
 */
package app.gamepad

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import app.common.VibrationHelper
import app.layout.CustomLayoutView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController

/**
 * 负责处理手柄按键的触摸交互
 */
open class KeyTouchListener(
    val controller: tController,
    val keyCode: Short,
    val consumeTouch: Boolean = true
) : View.OnTouchListener {
    fun updateKeyState(isDown: Boolean) {
        // 1024、2048 分别对应左、右扳机
        when {
            // Triggers are set to -1 on press and 0 on release, and other codes go through
            // setButton. The controller is changed in place, so listeners sharing one controller
            // also send each other's held buttons.
            isDown && keyCode.toInt() == 1024 -> controller.bLeftTrigger = -1
            isDown && keyCode.toInt() == 2048 -> controller.bRightTrigger = -1
            isDown -> controller.setButton(keyCode, true)
            else -> {
                if (keyCode.toInt() == 1024) {
                    controller.bLeftTrigger = 0
                } else if (keyCode.toInt() == 2048) {
                    controller.bRightTrigger = 0
                } else {
                    controller.setButton(keyCode, false)
                }

            }
        }
        VibrationHelper.vibrate(50L)
        WhaleCloud.getInstance().sendGamepadStatus(controller)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val isDownAction = event.action == MotionEvent.ACTION_DOWN
        // ACTION_CANCEL counts as a release, so a cancelled touch still lets go of the key.
        val isUpAction = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        // Any action other than down, up or cancel is not consumed, even when consumeTouch is true.
        if (!(isDownAction || isUpAction)) {
            return false
        }
        // This drives the pressed state that StateListDrawable backgrounds react to.
        v.isPressed = isDownAction
        var btnAction = 0
        if (v is CustomLayoutView) {
            val customViewData = v.viewData
            btnAction = customViewData.btnAction
            if (btnAction == 1 && isDownAction) {
                // Each down flips the selection and swaps the background. A non-empty btnText
                // selects the custom background set.
                v.isSelected = !v.isSelected
                val bgId: IntArray = KeyLabelHelper.getBackgroundIds(
                    customViewData.subType,
                    !(customViewData.btnText.isNullOrEmpty())
                )
                val idDefault = bgId[0]
                val selId = bgId[1]
                v.setBackgroundResource(if (v.isSelected) selId else idDefault)
            }
        }
        // btnAction 为 1 时按键为开关模式：选中时按下，取消选中时抬起
        if (btnAction == 1) {
            // For example, the first tap's down selects and presses, and its up does nothing. The
            // second tap's down deselects and does nothing, and its up releases.
            if (isDownAction && v.isSelected) {
                updateKeyState(isDownAction)
            } else if (isUpAction && !v.isSelected) {
                updateKeyState(isDownAction)
            }
        } else {
            updateKeyState(isDownAction)
        }
        // The return value tells the view whether the touch was consumed, so consumeTouch decides
        // whether the view's other touch handling still runs.
        if (consumeTouch) {
            return true
        }
        return false
    }
}
