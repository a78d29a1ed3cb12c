/*
 * Builds one view for a title bar from a Config and adds it to the given RelativeLayout as soon as
 * the item is constructed. Config is a fluent holder whose fields the constructor reads once, so
 * type, content, padding, listener and layout params must be set first. Afterwards the item can
 * change its text or icon in place, or take its view out of the bar.
 */
package widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * One item of a title bar (text, image or a custom layout, as its config's type says: 1, 2 or 3),
 * built from its config and added to the bar.
 */
class TitleItem(context: Context, private val parent: RelativeLayout, config: Config) {
    /**
     * Type 1 gives a TextView and 2 an ImageView. Any other value, including the default 0,
     * inflates customViewRes against the parent without attaching it, and init does the adding.
     */
    val view: View = when (config.type) {
        1 -> TextView(context).apply {
            text = config.text
            gravity = Gravity.CENTER
            // A size of 0 or below keeps the TextView's default size. A size that is set is in
            // pixels, not scaled sp.
            if (config.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize)
            config.textColor?.let { setTextColor(it) }
            // The array is read as start, top, end and bottom resource ids and needs at least four
            // entries. A 0 id leaves that side empty.
            config.drawables?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it[0], it[1], it[2], it[3]) }
            compoundDrawablePadding = config.drawablePadding
        }
        2 -> ImageView(context).apply { setImageResource(config.imageRes) }
        else -> LayoutInflater.from(context).inflate(config.customViewRes, parent, false)
    }

    init {
        config.padding?.let { view.setPadding(it[0], it[1], it[2], it[3]) }
        config.clickListener?.let { listener -> view.setOnClickListener { listener(it) } }
        // The params are read only here, so applyLayoutParams must run before the item is built.
        // Without them, addView keeps the view's own params or the layout's default ones.
        val lp = config.layoutParams()
        if (lp != null) parent.addView(view, lp) else parent.addView(view)
    }

    fun remove() {
        parent.removeView(view)
    }

    fun setTitle(title: String?) {
        (view as? TextView)?.text = title
    }

    /**
     * An ImageView takes the resource as its image. A TextView takes it as its start drawable,
     * which clears any top, end or bottom drawable. Other views are left unchanged.
     */
    fun setIconRes(iconRes: Int) {
        when (view) {
            is ImageView -> view.setImageResource(iconRes)
            is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    class Config {
        var type = 0
        var text: String? = null
        var textSize = 0f
        var textColor: Int? = null
        var drawables: IntArray? = null
        var drawablePadding = 0
        var padding: IntArray? = null
        var clickListener: ((View) -> Unit)? = null
        var imageRes = 0
        var customViewRes = 0
        private var layoutParams: RelativeLayout.LayoutParams? = null

        fun type(type: Int) = apply { this.type = type }
        fun text(text: String?) = apply { this.text = text }
        fun textSize(textSize: Float) = apply { this.textSize = textSize }
        fun textColor(textColor: Int) = apply { this.textColor = textColor }
        fun drawables(drawables: IntArray) = apply { this.drawables = drawables }
        fun drawablePadding(drawablePadding: Int) = apply { this.drawablePadding = drawablePadding }
        fun padding(padding: IntArray) = apply { this.padding = padding }
        fun clickListener(listener: (View) -> Unit) = apply { this.clickListener = listener }
        fun imageRes(imageRes: Int) = apply { this.imageRes = imageRes }
        fun customViewRes(customViewRes: Int) = apply { this.customViewRes = customViewRes }

        /** The item's place in the bar: the bar sets it before building the item. */
        fun applyLayoutParams(lp: RelativeLayout.LayoutParams) {
            layoutParams = lp
        }

        fun layoutParams(): RelativeLayout.LayoutParams? = layoutParams
    }
}
