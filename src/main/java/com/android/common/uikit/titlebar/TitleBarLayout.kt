/*
 * A RelativeLayout title bar that reads its styled attributes in init into colours, heights and up
 * to three TitleItem.Config objects for left, center and right. It then calls layoutViews once.
 * That call adds an optional status-bar spacer, the inner rlMain bar and an optional bottom line
 * or shadow view, then builds each item inside rlMain. The set*Bar methods remove the current item
 * and build a new one from a config. They need rlMain, which exists once construction has
 * finished. Left item clicks finish the hosting Activity when no titleBarListener is set; center
 * and right clicks only reach the listener.
 */
package com.android.common.uikit.titlebar

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import adapter.ViewHolder
import widget.TitleItem
import com.android.common.R
import util.AppSettings
import util.DensityUtil
import util.ScreenUtil

class TitleBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The item currently shown in each slot; null when that slot's config is null.
     */
    private var leftBar: TitleItem? = null
    private var rightBar: TitleItem? = null
    private var centerBar: TitleItem? = null

    /**
     * Filled from attributes in init and replaced by the matching set*Bar call. Assigning one
     * directly does not rebuild the item.
     */
    var leftConfig: TitleItem.Config? = null
    var centerConfig: TitleItem.Config? = null
    var rightConfig: TitleItem.Config? = null
    /**
     * Created in layoutViews; every TitleItem is built inside it.
     */
    lateinit var rlMain: RelativeLayout
        private set

    @JvmField
    var statusBarView: View? = null
    /**
     * Only read from attributes on KITKAT and above; below that it stays false and no spacer is
     * added.
     */
    var fillStatusBar = false
        private set
    @JvmField
    var titleBarColor = 0
    @JvmField
    var titleBarHeight = 0
    @JvmField
    var statusBarColor = 0
    var showBottomLine = false
    @JvmField
    var bottomLineColor = 0
    /**
     * Used only when showBottomLine is false.
     */
    var bottomShadowHeight = 0f

    private val actionBarSize: Float
        private get() = ScreenUtil.getActionBarSize()

    fun layoutViews() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The spacer is added only when both the attribute and device support allow it.
        val isStatusBarSupport = isStatusBarFillSupported
        var statusBarHeight = 0
        if (fillStatusBar && isStatusBarSupport) {
            statusBarHeight = ScreenUtil.getStatusBarHeight()
            statusBarView = View(context)
            statusBarView!!.id = generateViewId()
            statusBarView!!.setBackgroundColor(statusBarColor)
            val statusBarLp = LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight)
            statusBarLp.addRule(ALIGN_PARENT_TOP)
            // The spacer gets a generated id so rlMain can be placed below it.
            addView(statusBarView, statusBarLp)
        }
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight)
        rlMain = RelativeLayout(context)
        rlMain.setId(generateViewId())
        rlMain.setBackgroundColor(titleBarColor)
        // Same condition as above, so statusBarView is non-null in this branch.
        if (fillStatusBar && isStatusBarSupport) {
            lp.addRule(BELOW, statusBarView!!.id)
        } else {
            lp.addRule(ALIGN_PARENT_TOP)
        }
        // The line is half a dp thick but never below 1 pixel, so if dp2px gives 0 the height is
        // 1.
        val ALPHA_HEIGHT = Math.max(1, DensityUtil.dp2px(0.5f))
        // The line is taken out of titleBarHeight. For example, with a height of 168 and a line of
        // 2, rlMain is 166 and the total stays 168.
        lp.height = if (showBottomLine) titleBarHeight - ALPHA_HEIGHT else titleBarHeight
        addView(rlMain, lp)
        if (showBottomLine) {
            val v = View(context)
            setBackgroundColor(bottomLineColor)
            val lpLine = LayoutParams(LayoutParams.MATCH_PARENT, ALPHA_HEIGHT)
            lpLine.addRule(BELOW, rlMain.getId())
            addView(v, lpLine)
        } else if (bottomShadowHeight != 0f) {
            val v = View(context)
            val lpShadow = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(bottomShadowHeight))
            lpShadow.addRule(BELOW, rlMain.getId())
            addView(v, lpShadow)
        }
        // Items are created last because each TitleItem is attached to rlMain, which must already
        // exist.
        setLeftBar(leftConfig)
        setCenterBar(centerConfig)
        setRightBar(rightConfig)
    }

    /**
     * @return 判断当前手机是否支持沉浸式状态栏
     */
    val isStatusBarFillSupported: Boolean
        get() {
            // True if any AppSettings flag is set, or the Lollipop flag is set on API 21+, or
            // always on API 23 and above.
            if (AppSettings.supportsStatusBarFill() || AppSettings.supportsTranslucentStatusBar() ||
                (AppSettings.supportsStatusBarFillOnLollipop() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ) {
                return true
            }
            return false
        }

    /**
     * Does nothing when no center item exists, for example when centerType was 0 and setCenterBar
     * was never called.
     */
    fun setCenterTitle(title: String?) {
        if (centerBar != null) {
            centerBar!!.setTitle(title)
        }
    }

    /**
     * The old item is removed first, so repeated calls replace rather than stack. A null config
     * only removes the item and clears leftConfig.
     */
    fun setLeftBar(config: TitleItem.Config?) {
        if (leftBar != null) {
            leftBar!!.remove()
        }
        leftConfig = config
        if (null != config) {
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                lp.addRule(ALIGN_PARENT_START)
                lp.addRule(CENTER_VERTICAL)
                // The start-aligned, vertically centred params are handed to the config before the
                // TitleItem is built from it.
                config.applyLayoutParams(lp)
            leftBar = TitleItem(context, rlMain, config)
        }
    }

    fun setLeftIconRes(iconRes: Int) {
        if (leftBar != null) {
            leftBar!!.setIconRes(iconRes)
        }
    }

    fun setLeftTitle(title: String?) {
        if (leftBar != null) {
            leftBar!!.setTitle(title)
        }
    }

    /**
     * Same replace-then-build steps as setLeftBar, but aligned to the end.
     */
    fun setRightBar(config: TitleItem.Config?) {
        if (rightBar != null) {
            rightBar!!.remove()
        }
        rightConfig = config
        if (null != config) {
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                lp.addRule(ALIGN_PARENT_END)
                lp.addRule(CENTER_VERTICAL)
                config.applyLayoutParams(lp)
            rightBar = TitleItem(context, rlMain, config)
        }
    }

    fun setRightTitle(title: String?) {
        if (rightBar != null) {
            rightBar!!.setTitle(title)
        }
    }

    fun setTitleBarBgColor(color: Int) {
        // Only rlMain is recoloured; the status-bar spacer keeps statusBarColor.
        if (rlMain != null) rlMain.setBackgroundColor(color)
    }

    /**
     * Unlike the side slots, this keeps params already held by the config and only falls back to
     * wrap-content centred in parent. It returns this so calls can be chained.
     */
    fun setCenterBar(config: TitleItem.Config?): TitleBarLayout {
        if (centerBar != null) {
            centerBar!!.remove()
        }
        centerConfig = config
        if (null != config) {
            val lp = config.layoutParams()
                ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                    addRule(CENTER_IN_PARENT)
                }
            config.applyLayoutParams(lp)
            centerBar = TitleItem(context, rlMain, config)
        }
        return this
    }

    /**
     * clickType is one of the companion constants 0, 1, 2, 4 or 5, telling which item was clicked.
     */
    interface TitleBarListener {
        fun onTitleBarClick(view: View, clickType: Int)

    }
    companion object {
        private const val TITLE_BAR_LEFT_TEXT_ITEM = 0
        private const val TITLE_BAR_LEFT_IMAGE_ITEM = 1
        private const val TITLE_BAR_CENTER_ITEM = 2
        private const val TITLE_BAR_RIGHT_TEXT_ITEM = 4
        private const val TITLE_BAR_RIGHT_IMAGE_ITEM = 5

        /**
         * Without a listener the context is cast to Activity and finished, so the view must then
         * sit in an Activity context or the cast throws.
         */
        private fun onLeftTextClick(self: TitleBarLayout, array: TypedArray, context: Context, view: View) {
            if (self.titleBarListener == null) {
                val activity: Activity = context as Activity
                activity.finish()
            } else
                self.titleBarListener!!.onTitleBarClick(view, TITLE_BAR_LEFT_TEXT_ITEM)
        }

       private  fun onLeftImageClick(self: TitleBarLayout, array: TypedArray, context: Context, view: View) {
            if (self.titleBarListener == null) {
                val activity: Activity = context as Activity
                activity.finish()
            } else
                self.titleBarListener!!.onTitleBarClick(view, TITLE_BAR_LEFT_IMAGE_ITEM)
        }

        /**
         * Right and center clicks are ignored when no listener is set.
         */
        private fun onRightTextClick(self: TitleBarLayout, view: View) {
            self.titleBarListener?.onTitleBarClick(view, TITLE_BAR_RIGHT_TEXT_ITEM)
        }

        private fun onRightImageClick(self: TitleBarLayout, view: View) {
            self.titleBarListener?.onTitleBarClick(view, TITLE_BAR_RIGHT_IMAGE_ITEM)
        }

        private  fun onCenterClick(self: TitleBarLayout, view: View) {
            self.titleBarListener?.onTitleBarClick( view, TITLE_BAR_CENTER_ITEM)
        }

    }

    private val viewHolder: ViewHolder by lazy {
        ViewHolder(this)
    }

    /**
     * The click lambdas read this through self at click time, so a listener set after construction
     * still takes effect.
     */
    var titleBarListener: TitleBarListener? = null

    init {
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Defaults to true when the attribute is absent.
            fillStatusBar = array.getBoolean(R.styleable.TitleBarLayout_fillStatusBar, true)
        }
        titleBarColor =
            array.getColor(R.styleable.TitleBarLayout_titleBarColor, Color.parseColor("#ffffff"))
        // Defaults to the action bar size, truncated to whole pixels.
        titleBarHeight = array.getDimension(
            R.styleable.TitleBarLayout_titleBarHeight,
            actionBarSize
        ).toInt()
        statusBarColor =
            array.getColor(R.styleable.TitleBarLayout_statusBarColor, Color.parseColor("#ffffff"))
        showBottomLine = array.getBoolean(R.styleable.TitleBarLayout_showBottomLine, true)
        bottomLineColor =
            array.getColor(R.styleable.TitleBarLayout_bottomLineColor, Color.parseColor("#eeeeee"))
        bottomShadowHeight = array.getDimension(R.styleable.TitleBarLayout_bottomShadowHeight, 0f)
        // Left and right padding only, in pixels. The same array is shared by the left and right
        // text and image items; center items get none.
        val padding = intArrayOf(
            array.getDimension(R.styleable.TitleBarLayout_tbl_paddingLeft, 0f).toInt(),
            0,
            array.getDimension(R.styleable.TitleBarLayout_tbl_paddingRight, 0f).toInt(),
            0
        )
        // item types: 0 none, 1 text, 2 image, 3 custom view
        var clickType = array.getInt(R.styleable.TitleBarLayout_leftType, 0)
        // Text items default to 16dp and black, with an optional drawable whose padding defaults
        // to 5 pixels. Image items default to R.mipmap.ic_back. Custom views get no click
        // listener. Any other nonzero type gets a config holding only its type.
        if (clickType != 0) {
            leftConfig = TitleItem.Config()
             .type(clickType)
            when (clickType) {
                1 -> leftConfig!!.text(array.getString(R.styleable.TitleBarLayout_leftText))
                    .textSize(array.getDimension(R.styleable.TitleBarLayout_leftTextSize, DensityUtil.dp2px(16f).toFloat()))
                    .textColor(array.getColor(R.styleable.TitleBarLayout_leftTextColor, array.getResources().getColor(android.R.color.black)))
                    .drawables(
                        intArrayOf(
                            array.getResourceId(R.styleable.TitleBarLayout_leftDrawable, 0), 0,
                            0, 0
                        )
                    )
                    .drawablePadding(array.getDimension(R.styleable.TitleBarLayout_leftDrawablePadding, 5F).toInt())
                    .padding(padding)
                    .clickListener { view -> onLeftTextClick(this, array, context, view) }
                2 -> leftConfig!!.imageRes(
                    array.getResourceId(
                        R.styleable.TitleBarLayout_leftImageResource,
                        R.mipmap.ic_back
                    )
                )
                    .padding(padding).clickListener { view -> onLeftImageClick(this, array, context, view) }
                3 -> leftConfig!!.customViewRes(
                    array.getResourceId(
                        R.styleable.TitleBarLayout_leftCustomView,
                        0
                    )
                )
            }
        }
        // Type 2 is not handled for the center, so such a config carries only its type.
        clickType = array.getInt(R.styleable.TitleBarLayout_centerType, 0)
        if (clickType != 0) {
            centerConfig = TitleItem.Config()
                .type(clickType)
            when (clickType) {
                1 -> centerConfig!!.text(array.getString(R.styleable.TitleBarLayout_centerText))
                    .textSize(array.getDimension(R.styleable.TitleBarLayout_centerTextSize, DensityUtil.dp2px(16f).toFloat()))
                    .textColor(
                        array.getColor(
                            R.styleable.TitleBarLayout_centerTextColor,
                            array.getResources().getColor(android.R.color.black)
                        )
                    ).clickListener { view -> onCenterClick(this, view) }
                3 -> centerConfig!!.customViewRes(
                    array.getResourceId(
                        R.styleable.TitleBarLayout_centerCustomView,
                        0
                    )
                )
            }
        }
        clickType = array.getInt(R.styleable.TitleBarLayout_rightType, 0)
        if (clickType != 0) {
            rightConfig = TitleItem.Config()
                .type(clickType)
            when (clickType) {
                1 -> rightConfig!!.text(array.getString(R.styleable.TitleBarLayout_rightText))
                    .textSize(
                        array.getDimension(
                            R.styleable.TitleBarLayout_rightTextSize,
                            DensityUtil.dp2px(16f).toFloat()
                        )
                    )
                    .textColor(
                        array.getColor(
                            R.styleable.TitleBarLayout_rightTextColor,
                            array.getResources().getColor(android.R.color.black)
                        )
                    )
                    .padding(padding).clickListener { view -> onRightTextClick(this, view) }
                // Unlike the left slot, the right image defaults to resource 0.
                2 -> rightConfig!!.imageRes(
                    array.getResourceId(
                        R.styleable.TitleBarLayout_rightImageResource,
                        0
                    )
                )
                    .padding(padding).clickListener { view -> onRightImageClick(this, view) }
                3 -> rightConfig!!.customViewRes(
                    array.getResourceId(
                        R.styleable.TitleBarLayout_rightCustomView,
                        0
                    )
                )
            }
        }
        // Must follow the config reads, since layoutViews passes leftConfig, centerConfig and
        // rightConfig to the set*Bar methods.
        layoutViews()
        // Recycled only after every attribute has been read.
        array.recycle()
    }


}
