/*
 * Wraps a PopupWindow whose height always wraps its content and whose width comes from the
 * constructor. Each setter stores a value or applies it to the window, then returns the builder.
 * showAsDropDown first adds the optional dim view over the whole activity window, then shows the
 * popup at the stored offsets and gravity. The dismiss handler set in init removes the dim view
 * before calling the caller's listener, so dimming ends however the popup closes.
 */
package popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.PopupWindow

/**
 * A popup shown next to an anchor view, set up through chained calls (both the setX and the short
 * forms the callers use). Offsets and corner radius are in pixels; gravity is an Android Gravity
 * value for the popup's side of the anchor. A dim view or dim amount darkens the screen while the
 * popup shows.
 */
class PopupBuilder(private val context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val window = PopupWindow(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var offsetX = 0
    private var offsetY = 0
    /**
     * The default START lines up the popup's start edge with the anchor's start edge.
     */
    private var gravity = Gravity.START
    private var dimView: View? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null

    init {
        // Registered once here. setOnDismissListener only stores the caller's listener, which this
        // handler calls after removing the dim view.
        window.setOnDismissListener {
            // Does nothing when the dim view was never attached, or when no dim view was set.
            dimView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            dismissListener?.onDismiss()
        }
    }

    fun setContentView(view: View) = apply { window.contentView = view }
    fun contentView(view: View) = setContentView(view)

    fun setOffsetX(x: Int) = apply { offsetX = x }
    fun offsetX(x: Int) = setOffsetX(x)

    fun setOffsetY(y: Int) = apply { offsetY = y }
    fun offsetY(y: Int) = setOffsetY(y)

    fun setGravity(g: Int) = apply { gravity = g }
    fun gravity(g: Int) = setGravity(g)

    /** A style resource for the show and hide animation; other values keep the default. */
    fun setAnimationStyle(style: Int) = apply { if (style ushr 24 != 0) window.animationStyle = style }

    fun setFocusable(focusable: Boolean) = apply { window.isFocusable = focusable }
    fun focusable(focusable: Boolean) = setFocusable(focusable)

    fun setOutsideTouchable(touchable: Boolean) = apply { window.isOutsideTouchable = touchable }
    fun outsideTouchable(touchable: Boolean) = setOutsideTouchable(touchable)

    fun clippingEnabled(enabled: Boolean) = apply { window.isClippingEnabled = enabled }

    fun setDimView(view: View?) = apply { dimView = view }

    /** Darkens the screen behind the popup by this amount (0 to 1). */
    fun dimAmount(amount: Float) = setDimView(PopupBuilderFactory.dimView(context, amount))

    /**
     * Applies only to the content view set at this moment, so call it after setContentView; with
     * no content view it does nothing. The outline reads the view's size each time it is asked, so
     * a radius of 16 rounds every corner of a 300x200 view by 16px.
     */
    fun cornerRadius(radius: Int) = apply {
        window.contentView?.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
            // Clips the children's drawing to the rounded shape, not just the shadow.
            clipToOutline = true
        }
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) = apply { dismissListener = listener }

    fun showAsDropDown(anchor: View) {
        // The dim view is added only when it has no parent, so showing twice does not add it
        // twice. The Activity is found by unwrapping the anchor's context; when none is found,
        // nothing is dimmed.
        dimView?.let { dim ->
            if (dim.parent == null) {
                // The sizes -1, -1 are MATCH_PARENT, so the dim view covers the whole decor view,
                // drawn above the screen's content.
                activityOf(anchor.context)?.window?.decorView?.let { (it as ViewGroup).addView(dim, ViewGroup.LayoutParams(-1, -1)) }
            }
        }
        // Uses the four-argument overload so that the stored gravity takes effect.
        window.showAsDropDown(anchor, offsetX, offsetY, gravity)
    }

    /**
     * Same as showAsDropDown.
     */
    fun showAtAnchor(anchor: View) = showAsDropDown(anchor)

    fun dismiss() = window.dismiss()

    fun isShowing(): Boolean = window.isShowing

    /**
     * Unwraps ContextWrapper layers until it finds an Activity, and returns null for contexts such
     * as the application context.
     */
    private fun activityOf(c: Context): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> activityOf(c.baseContext)
        else -> null
    }
}

/** Makes [PopupBuilder]s and the dim views they show behind them. */
object PopupBuilderFactory {
    /**
     * Java callers get both create(context) and create(context, width).
     */
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) = PopupBuilder(context, width)

    /** A view that darkens the screen: black at the given opacity (half by default). */
    @JvmStatic
    @JvmOverloads
    fun dimView(context: Context, amount: Float = 0.5f): View = View(context).apply {
        // The amount is clamped to 0..1 and scaled to an alpha of 0..255. 0.5 gives 127, and 1.5
        // clamps to 255.
        setBackgroundColor(Color.argb((amount.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
        // Not clickable, so touches on it pass on to the views beneath.
        isClickable = false
    }
}
