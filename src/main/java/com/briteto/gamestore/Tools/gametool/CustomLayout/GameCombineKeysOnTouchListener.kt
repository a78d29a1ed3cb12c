/*
 * Turns a touch on a custom combination-key view into gamepad button presses for player1. The
 * view's tags supply a key code and a comma-separated list of codes. On ACTION_DOWN or ACTION_UP,
 * each listed code is sent in list order on a pooled executor, so sending stays off the
 * touch-handling thread. keyboardStateList is shared by all of those executor tasks.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.briteto.gamestore.R
import app.common.VibrationHelper
import com.briteto.gamestore.Tools.gametool.ThreadManager
import com.briteto.gamestore.Tools.rt.RtConstants
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import java.util.concurrent.ThreadPoolExecutor

class GameCombineKeysOnTouchListener(
    private val player1: tController
) : View.OnTouchListener {
    private val sendCombineKeyExecutor: ThreadPoolExecutor by lazy {
        ThreadManager.getRtSendControlTheadPool()
    }
    private val keyboardStateList = ArrayList<KeyEvent>() //记录那些key按键按下了

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A missing or non-Int tag becomes -1.
        val keyboardCode = v.getTag(R.id.tag_key_board_code) as? Int ?: -1
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            val isKeyDown = event.action == MotionEvent.ACTION_DOWN
            if (keyboardCode == RtConstants.KEYBOARD_COMBINE_CODE_CUSTOM) {
                //自定义组合键
                val combineKeyList = (v.getTag(R.id.tag_key_board_res_name) as? String)?.split(",")
                if (combineKeyList != null && combineKeyList.isNotEmpty()) {
                    VibrationHelper.vibrate(50)
                    sendCombineKeyExecutor.execute {
                        combineKeyList.forEach {
                            // toInt throws NumberFormatException for any entry that is not a plain
                            // integer, such as " 30" taken from "29, 30". That ends the task
                            // before the remaining codes are sent.
                            sendKeyboardCommand(it.toInt(), isKeyDown)
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself.
        return false
    }

    private fun sendKeyboardCommand(
        keycode: Int,
        isDown: Boolean
    ) {
        // 倒序遍历，删除元素时不影响后续下标
        for (i in keyboardStateList.indices.reversed()) {
            val keyboardHasCode = keyboardStateList[i].keyCode == keycode
            if (keyboardHasCode) {
                keyboardStateList.removeAt(i)
            }
        }
        // Any earlier entry for this code has just been dropped, so the list holds at most one
        // entry per code. On release, the new ACTION_UP entry is added at index 0 and removed
        // again right after sending, so a released code leaves no entry behind.
        if (isDown) {
            val event = KeyEvent(KeyEvent.ACTION_DOWN, keycode)
            keyboardStateList.add(0, event)
            player1.apply {
                setButton(keycode.toShort(), true)
                WhaleCloud.getInstance().sendGamepadStatus(this)
            }
        } else {
            val event = KeyEvent(KeyEvent.ACTION_UP, keycode)
            keyboardStateList.add(0, event)
            player1.apply {
                setButton(keycode.toShort(), false)
                WhaleCloud.getInstance().sendGamepadStatus(this)
            }
            keyboardStateList.removeAt(0)
        }
    }
}
