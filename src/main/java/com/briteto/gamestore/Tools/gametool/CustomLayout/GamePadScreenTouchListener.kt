/*
 * Turns finger drags on a view into stick positions for player1 while the right-joystick setting
 * is off. A down stores the anchor point. Each move maps the offset from that anchor to a signed
 * magnitude, using a dead zone and the GameSPTool sensitivity, then sets it on player1 and sends
 * it through WhaleCloud. A lift of the main or a secondary finger recenters the stick to 0,0 and
 * sends again. The setting is read again on every event, so toggling it takes effect without
 * rebuilding the listener.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.view.MotionEvent
import android.view.View
import com.briteto.gamestore.Tools.gametool.GameSPTool
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import kotlin.math.abs

/**
 * 未开启右摇杆时，将屏幕滑动转换为摇杆输入
 */
class GamePadScreenTouchListener(private val player1: tController) : View.OnTouchListener {
    private var pointerId = 0
    private var downX = 0f
    private var downY = 0f
    private var lastEventTime: Long = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // With the right joystick on, every event is consumed here and no stick input is sent.
        if (GameSPTool.getRightJoyStick()) {
            //这里检测用户打开右摇杆则直接返回
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //按下
                downX = event.getX(0)
                downY = event.getY(0)
                //记录下第一个down的时间
                if (pointerId == 0) lastEventTime = event.downTime
            }
            MotionEvent.ACTION_MOVE -> {
                //移动
                val moveX = event.getX(0)
                val moveY = event.getY(0)
                var offsetX = moveX - downX
                var offsetY = moveY - downY
                // The output is a magnitude from the bands, not the pixel distance. For example,
                // width 1600 and delicacy 50 give a dead zone under 100 px. An offset of 128 gives
                // 0.5+0.25×128/160 = 0.7, and 160 px or more gives 0.75. The sign always follows
                // the drag direction.
                offsetX = if (abs(offsetX) < v.width/16) 0f else
                        if (abs(offsetX) < v.width/10) {
                            (0.5f + (GameSPTool.getRightJoyStickDelicacy()/100f)*0.5f * (abs(offsetX)/(v.width/10))) * abs(
                                offsetX
                            ) / offsetX
                        } else {
                            (0.5f + (GameSPTool.getRightJoyStickDelicacy()/100f)*0.5f) * abs(offsetX) / offsetX
                        }
                // Y uses height bands of /10 and /8 with a ramp divisor of /5. For example, height
                // 800 and delicacy 50 leave offsets under 80 px at 0, turn an offset of 90 into
                // 0.5+0.25×90/160 ≈ 0.64, and give 0.75 from 100 px up.
                offsetY = if (abs(offsetY) < v.height/10) 0f else
                    if (abs(offsetY) < v.height/8) {
                        (0.5f + (GameSPTool.getRightJoyStickDelicacy()/100f)*0.5f * (abs(offsetY)/(v.height/5))) * abs(
                            offsetY
                        ) / offsetY
                    } else {
                        (0.5f + (GameSPTool.getRightJoyStickDelicacy()/100f)*0.5f) * abs(offsetY) / offsetY
                    }
                // false is the same flag value RockerChangeListenerImpl passes for a stick that is
                // not the left one.
                player1.setXY(offsetX, offsetY, false)
                //发送摇杆的状态
                WhaleCloud.getInstance().sendGamepadStatus(player1)
                //记录下move的时间
                lastEventTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> {
                //抬起，复位
                player1.setXY(0f, 0f, false)
                //发送摇杆的状态
                WhaleCloud.getInstance().sendGamepadStatus(player1)
                //记录下事件时间
                lastEventTime = event.eventTime
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // A lifting second finger also recenters. The anchor is kept, so the next move
                // recomputes from the original down point.
                player1.setXY(0f, 0f, false)
                //发送摇杆的状态
                WhaleCloud.getInstance().sendGamepadStatus(player1)
                //记录下事件时间
                lastEventTime = event.eventTime
            }
        }
        return false //继续监听其他
    }
}
