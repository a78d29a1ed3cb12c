package roomui

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup

/**
 * The window of a room dialog: size, gravity, background, dim (-1 keeps the window's own) and
 * window animation style (0 none). The default is a full-width sheet at the bottom.
 */
data class WindowConfig(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val gravity: Int = Gravity.BOTTOM,
    val backgroundColor: Int = Color.TRANSPARENT,
    val dimAmount: Float = -1f,
    val animStyle: Int = 0
)
