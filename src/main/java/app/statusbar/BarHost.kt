/*
 * Lets a host supply its status bar colour and choose an overlay, which is off unless overridden.
 */
package app.statusbar

interface BarHost {
    fun isOverlayEnabled(): Boolean = false

    fun getBarColor(): Int
}
