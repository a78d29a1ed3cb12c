/*
 * Wraps click listeners so that a view handles at most one click per interval. Kotlin callers use
 * the View extension, and Java callers use the static method or bindClickOn.
 */
package click

import android.os.SystemClock
import android.view.View

/**
 * Click handling that ignores repeated taps: after a click is handled, further clicks on the same
 * view within [INTERVAL_MS] are dropped. A null view (a view the layout
 * lacks) binds nothing.
 */
object DebouncedClick {

    const val INTERVAL_MS = 500L

    @JvmStatic
    @JvmOverloads
    fun bindClick(view: View?, interval: Long = INTERVAL_MS, action: (View) -> Unit) {
        // Replaces any listener the view had, and each binding keeps its own last time.
        view?.setOnClickListener(object : View.OnClickListener {
            private var last = 0L
            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                // last is 0 until the first handled click, so that click always passes. With 500
                // ms, taps at 1000, 1300 and 1500 handle the first and third, since gaps count
                // from the last handled click.
                if (last == 0L || now - last >= interval) {
                    last = now
                    action(v)
                }
            }
        })
    }
}

/** Binds the action (passed as [block] or [onClick], or as a trailing lambda) to this view's clicks, repeated taps dropped. */
fun View?.bindClick(block: ((View) -> Unit)? = null, onClick: ((View) -> Unit)? = null) {
    // block wins over onClick. With neither, nothing is bound and the view keeps its old listener.
    val action = block ?: onClick ?: return
    DebouncedClick.bindClick(this, action = action)
}

/** Binds [block] to [view]'s clicks, repeated taps dropped. */
@JvmName("bindClickOn")
fun bindClick(view: View?, block: (View) -> Unit) = DebouncedClick.bindClick(view, action = block)
