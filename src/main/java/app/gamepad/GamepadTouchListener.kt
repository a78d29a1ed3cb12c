/*
 * Turns a one-finger drag on a view into a virtual stick position for a tController and sends each
 * change through WhaleCloud. ACTION_DOWN fixes an anchor point. Each ACTION_MOVE maps the
 * displacement on each axis through a dead zone and a ramp scaled by sensitivity, then passes the
 * signed result to setXY. An up or a cancel zeroes both axes.
 */
package app.gamepad

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.briteto.gamestore.Tools.gametool.GameSPTool
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import kotlin.math.abs

class GamepadTouchListener(val player: tController) : View.OnTouchListener{
    var startX = 0f
    var startY = 0f
    var pressCount = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean
    {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The anchor is not moved on later moves, so output depends on total travel since
                // the finger went down.
                this.startX = event.getX(0)
                this.startY = event.getY(0)
                if (pressCount == 0) {
                    val downTime = event.downTime
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.getX(0)
                val y = event.getY(0)
                val dX = x - startX
                val dY = y - startY

                var sX = dX
                var sY = dY
                var alpha = 2f
                val vpV = GameSPTool.getTouchSensitivity()
                val cV = vpV/100f

                // Small movements are ignored; larger ones yield a signed step scaled by the sensitivity
                if(abs(sX)<v.width/55){
                    sX = 0f
                }else{
                    if(Math.abs(sX)<v.width/35){
                        // The result is alpha carrying the sign of dX. Example: width 1100 gives a
                        // 20 px dead zone and a ramp ending at 31 px (integer division).
                        // Sensitivity 50 and dX = -25 give alpha 0.5 + 0.25*25/31 ≈ 0.70, so sX ≈
                        // -0.70.
                        alpha = 0.5f + ((cV)*0.5f)*(Math.abs(sX)/(v.width/35))
                        sX = alpha * Math.abs(dX)
                        sX = sX / dX
                    }else{
                        alpha = 0.5f + (cV*0.5f)
                        sX = (alpha * Math.abs(dX)) / dX
                    }
                }

                // The vertical thresholds are a tenth and an eighth of the height, so an 800 px
                // tall view ignores vertical travel under 80 px.
                if(abs(sY)<v.height/10){
                    sY = 0f
                }else{
                    if(abs(sY)<v.height/8){
                        alpha = 0.5f + ((cV)*0.5f)*(Math.abs(sY)/(v.height/5))
                        sY = alpha * Math.abs(dY)
                        sY /= dY
                    }else{
                        alpha = 0.5f + (cV*0.5f)
                        sY = (alpha * Math.abs(dY)) / dY
                    }
                }

                player.setXY(sX,sY,false)

                WhaleCloud.getInstance().sendGamepadStatus(player)

                val durationTime = event.eventTime
            }
            // Lifting any finger, or a cancel, recenters the stick.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_POINTER_UP,MotionEvent.ACTION_CANCEL->{
                player.setXY(0f,0f,false)
                WhaleCloud.getInstance().sendGamepadStatus(player)

                val durationTime = event.eventTime
            }
        }
        return false
    }
}
