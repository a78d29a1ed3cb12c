/*
 * Passes a RockerView's stick position to a tController and sends it through WhaleCloud on every
 * move. Touch down and touch up each trigger a 50 ms vibration. The drag, release and direction
 * callbacks do nothing.
 */
package app.gamepad

import android.view.MotionEvent
import android.view.View
import app.common.VibrationHelper
import com.briteto.gamestore.R
import com.briteto.gamestore.weight.game.RockerView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController

class RockerListener(
    private val view: View,
    private val player: tController,
    private val forceFull: Boolean
) : RockerView.OnRockerChangeListener {

    override fun onMove(x: Float, y: Float) {
        // The third argument is true for the vJoystickK view, or for any view when forceFull is
        // set.
        player.setXY(x, y, view.id == R.id.vJoystickK || forceFull)
        WhaleCloud.getInstance().sendGamepadStatus(player)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            VibrationHelper.vibrate(50L)
        }

        return true
    }

    override fun onDrag(
        v: View?,
        ev: MotionEvent?,
        centralX: Float,
        centralY: Float,
        rawX: Float,
        rawY: Float,
        winX: Float,
        winY: Float
    ) {
    }

    override fun onRelease(ev: MotionEvent?, rawX: Float, rawY: Float) {
    }

    override fun onDirection(ev: MotionEvent?, offsetX: Int, direction: String?) {
    }

    override fun canDrag(): Boolean {
        return false
    }
}
