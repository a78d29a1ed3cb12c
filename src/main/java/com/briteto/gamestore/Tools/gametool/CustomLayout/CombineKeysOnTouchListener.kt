/*
 * Turns touches on a combine-key view into presses on the player1 controller and sends its state.
 * onTouch handles press, release and cancel only when the view's key-type tag is the combine type.
 * It then vibrates and passes the comma-separated code list from another tag to a pooled executor.
 * There each code goes through updateButton, which changes one button or trigger and sends the
 * full status, so player1 is changed from executor threads.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.briteto.gamestore.R
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import com.briteto.gamestore.Tools.gametool.ThreadManager
import app.common.VibrationHelper
import com.briteto.gamestore.Tools.rt.RtConstants
import java.util.concurrent.ThreadPoolExecutor

@SuppressLint("ClickableViewAccessibility")
class CombineKeysOnTouchListener(private val player1: tController) : View.OnTouchListener {

    private val executorLazy = lazy { ThreadManager.executor() }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 获取按键的类型，查看是否是 CombineKeys
        val keyType = v.getTag(R.id.keyType) as? Int ?: -1
        // Only press, release and cancel (handled as a release) are handled for combine keys;
        // any other action on the view returns false and is passed on.
        if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && keyType == RtConstants.COMBINE) {
            // Cancel counts as a release, so a cancelled gesture still lets the keys go.
            val isDown = event.action == MotionEvent.ACTION_DOWN
            // 获取组合键的位设置 (通过 v.tag 获取组合键的设置)
            val buttonBitSet = v.getTag(R.id.buttonBitSet1) as? String
            if (buttonBitSet != null) {
                // 将字符串按逗号分割，获取多个按键位索引(例如: "0,1,2")
                val bitKeys = buttonBitSet.split(",")
                if (bitKeys.isNotEmpty()) {
                    VibrationHelper.vibrate(50L)
                    getSendCombineKeyExecutor().execute {
                        sendKeys(bitKeys, this, isDown)
                    }
                }
            }
            // Set and consumed even when the bit-set tag is missing, so the view still shows as
            // pressed.
            v.isPressed = isDown
            return true
        }

        // 默认情况下，返回 false，继续传递事件
        return false
    }

    /**
     * （按下/抬起）逐个发送
     */
    private fun sendKeys(bitKeys: List<String>, listener: CombineKeysOnTouchListener, isDown: Boolean) {
        for (bitKey in bitKeys) {
            if (!TextUtils.isEmpty(bitKey)) {
                // Blank entries, such as from "1,,2" or a trailing comma, are skipped; the others
                // are parsed as decimal ints.
                listener.updateButton(bitKey.toInt(), isDown)
            }
        }
    }


    private fun getSendCombineKeyExecutor(): ThreadPoolExecutor {
        return executorLazy.value
    }


    /**
     * 更新单个按键（1024 为左扳机，2048 为右扳机）并发送手柄状态
     */
    private fun updateButton(keyCode: Int, isDown: Boolean) {
        if (isDown) {
            val code = keyCode.toShort()
            // Codes 1024 and 2048 drive the left or right trigger (-1 held, 0 released); any other
            // code goes to setButton.
            if (code == 1024.toShort()) {
                player1.bLeftTrigger = -1
            } else if (code == 2048.toShort()) {
                player1.bRightTrigger = -1
            } else {
                player1.setButton(code, true)
            }
        } else {
            val code = keyCode.toShort()
            if (code == 1024.toShort()) {
                player1.bLeftTrigger = 0
            } else if (code == 2048.toShort()) {
                player1.bRightTrigger = 0
            } else {
                player1.setButton(code, false)
            }
        }
        // Status goes out after every single key, so the list "0,1,2" sends three updates, each
        // holding the keys applied so far.
        WhaleCloud.getInstance().sendGamepadStatus(player1)
    }
}
