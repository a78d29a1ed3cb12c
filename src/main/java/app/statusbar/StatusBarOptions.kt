/*
 * Holds status bar settings copied from a Builder at build time, so later changes to the builder
 * leave built options unchanged.
 */
package app.statusbar

import android.view.View
import com.android.common.R

class StatusBarOptions private constructor(builder: Builder) {
    val fullScreen: Boolean = builder.fullScreen
    val color: Int = builder.color
    val darkIcons: Boolean = builder.darkIcons
    val overlayEnabled: Boolean = builder.overlayEnabled
    val anchorView: View? = builder.anchorView

    class Builder {
        var fullScreen: Boolean = false
        /**
         * A colour resource id, not an ARGB value.
         */
        var color: Int = R.color.status_bar_color
        /**
         * The overlay defaults to true here, unlike BarHost's default of false.
         */
        var overlayEnabled: Boolean = true
        var darkIcons: Boolean = true
        var alpha: Float = 0.2f
        var anchorView: View? = null


        /**
         * Only the overlay and icon settings have chaining setters; the other fields are set
         * through their properties.
         */
        fun setOverlayEnabled(overlayEnabled: Boolean): Builder {
            this.overlayEnabled = overlayEnabled
            return this
        }

        fun setDarkIcons(darkIcons: Boolean): Builder {
            this.darkIcons = darkIcons
            return this
        }

        fun build(): StatusBarOptions {
            return StatusBarOptions(this)
        }
    }
}
