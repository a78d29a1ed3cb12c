/*
 * A resizable keyboard-key view for a custom game-controller layout: it shows a title line above a
 * smaller key-name line, or a single label or icon, and scales the text to the key's zoom. Layout,
 * sizing, touch and view data are passed on to a CustomLayoutViewDelegate. calculateTextStyle and
 * getSmallTextSize pick text sizes and margins, and layoutTextViews applies them to the two
 * TextViews. onFinishInflate, updateCombineText and refreshTexts all end in layoutTextViews, so
 * the text is always re-measured after it changes. The title and name TextViews come from the
 * layout inflated in init, so they exist before any of these methods run.
 */
package com.briteto.gamestore.weight.game.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.customLayout.ViewData
import app.gamepad.KeyLabelHelper
import app.gamepad.KeyLayoutFactory
import app.layout.CustomLayoutView
import util.DensityUtil

class TBBtnLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs
), CustomLayoutView {

    /**
     * The ViewData returned here is the same object the delegate lays out, so values written in
     * onFinishInflate reach the delegate.
     */
    private val delegate: CustomLayoutViewDelegate = CustomLayoutViewDelegate(this)
    /**
     * -1 means no code was given in XML, and onFinishInflate then leaves the view data's code
     * alone.
     */
    private var keyboardCode = -1
    private var btnText: String? = null
    private var keyboardName: String? = null
    private val horizontalPadding: Int

    init {
        inflate(
            context,
            R.layout.combine_keyboard_view,
            this
        )
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TBBtnLayout, 0, 0)
        btnText = typedArray.getString(R.styleable.TBBtnLayout_btnText)
        keyboardName = typedArray.getString(R.styleable.TBBtnLayout_keyboardName)
        keyboardCode = typedArray.getInt(R.styleable.TBBtnLayout_keyboardCode, -1)
        typedArray.recycle()
        this.horizontalPadding = DensityUtil.dp2px(23f)
    }

    override fun setTouchEnabled(enabled: Boolean) {
        setOnTouchListener(if (enabled) delegate.touchListener else null)
    }

    override fun getViewData(): ViewData {
        return delegate.viewData
    }

    override fun applyZoomLayout(
        widthPercent: Float, heightPercent: Float, leftPercent: Float, topPercent: Float, editable: Boolean
    ) {
        delegate.applyZoomLayout(this, widthPercent, heightPercent, leftPercent, topPercent, editable)
    }

    /**
     * Holds a text size in pixels and a title top margin in pixels, both already scaled by the
     * zoom factor.
     */
    data class BtnTextRefit(var textSize: Float = 0f, var adapterMargin: Int = 0)

    /**
     * The base size depends on whether a title exists and whether the shown text has wide
     * characters. For example, a title without wide characters starts at 16sp times the scale
     * factor. If the title would not fit the key width, the size is shrunk further.
     */
    fun calculateTextStyle(title: String?, data: ViewData): BtnTextRefit {
        val style = BtnTextRefit()
        val zoomMultiple = data.zoomMultiple
        val type = data.type
        var textSizeSp = if (!TextUtils.isEmpty(title)) {
            if (KeyLabelHelper.containsWideChar(title)) {
                9.5f
            } else {
                16f
            }
        } else {
            if (KeyLabelHelper.containsWideChar(data.keyboardName)) {
                12f
            } else {
                14f
            }
        }
        val factor = KeyLabelHelper.getScaleFactor(zoomMultiple, type)
        style.textSize = DensityUtil.sp2px(textSizeSp * factor)

        /**
         * Width here is estimated as text size times character count, so this check is a rough fit
         * test, not a measured one.
         */
        val wordLength = title?.length ?: 0
        val subType = data.getSubType()
        /**
         * Sub-types 12 and 13 get a smaller top margin (17dp) than other keys (20dp), and
         * wide-character titles add 3dp to either.
         */
        var marginDp = if (subType == 12 || subType == 13) {
            17f
        } else {
            20f
        }
        if (KeyLabelHelper.containsWideChar(title)) {
            marginDp += 3
        }
        style.adapterMargin = DensityUtil.dp2px(marginDp * factor)

        /**
         * With no title, the size is never shrunk and the margin is returned unchanged.
         */
        if (wordLength == 0) {
            return style
        }
        /**
         * The key width from the factory minus 23dp of side padding, both scaled by the same
         * factor.
         */
        val maxWidth = KeyLayoutFactory.computeKeySize(
            type, data.getSubType()
        ) * factor - horizontalPadding * factor
        if (style.textSize * wordLength >= maxWidth) {
            var maxSize = 8.5f
            maxSize = DensityUtil.dp2px(maxSize) * factor

            // Binary search for a text size that fits into the key width
            textSizeSp = style.textSize
            // The bisection keeps textSizeSp as a size that is too big and maxSize as a size that
            // fits, starting from 8.5dp. Example: start 40px, floor 17px, 4 characters, width 120.
            // The steps go to 28.5 (fits), 34.25, 31.375, 29.94 (fits), 30.66 and 30.3, then stop
            // once the gap is under 0.5.
            var range = textSizeSp - maxSize
            while (range > 0.5f) {
                val middle = (textSizeSp + maxSize) / 2
                if (middle * wordLength >= maxWidth) {
                    textSizeSp = middle
                } else {
                    maxSize = middle
                }
                range = textSizeSp - maxSize
            }

            // The last size that fit is used, which is 29.94px in the example above.
            style.textSize = maxSize
            // A shrunk title is pushed down 5dp more to make up for the shorter line.
            style.adapterMargin += (DensityUtil.dp2px(5f) * factor).toInt()
        }
        return style
    }

    /**
     * Returns a value in sp units, and layoutTextViews sets it with COMPLEX_UNIT_SP.
     */
    fun getSmallTextSize(title: String?, factor: Float): Float {
        var textSizeSp = if (!TextUtils.isEmpty(title)) {
            if (KeyLabelHelper.containsWideChar(title)) {
                8f
            } else {
                9f
            }
        } else {
            9f
        }
        textSizeSp *= factor
        return textSizeSp
    }

    fun updateCombineText(title: String?, viewData: ViewData) {
        val isBtnText = !title.isNullOrEmpty()
        var keyName = KeyLabelHelper.getKeyLabel(viewData)
        // Only the last line of a multi-line key label is kept. If split yields nothing, the full
        // label is kept.
        keyName = keyName?.split("\n")?.lastOrNull() ?: keyName
        val combineKeys = viewData.getCombineKeys()
        // If combination keys exist but no label was found, a fixed combination-key label is shown
        // instead.
        if (combineKeys != null && combineKeys.isNotEmpty() && TextUtils.isEmpty(keyName)) {
            keyName = "组合键"
        }

        val subType = viewData.subType
        if (isBtnText) {
            val textView = findViewById<TextView>(R.id.combine_keyboard_title)
            textView.text = title

            val nameView = findViewById<TextView>(R.id.combine_keyboard_name)
            nameView.text = keyName
        } else {
            // Sub-type icons take priority, and keyboard codes 37 to 40 are checked only for other
            // sub-types. A result of 0 means no icon, and the label is shown as text instead.
            val iconRes = when (subType) {
                8 -> R.mipmap.right_joystick_view
                9 -> R.mipmap.left_joystick_view
                35 -> R.mipmap.gamesdk_keyboard_cross
                30 -> R.mipmap.gamesdk_keyboard_down
                31 -> R.mipmap.gamesdk_keyboard_right
                32 -> R.mipmap.gamesdk_keyboard_left
                33 -> R.mipmap.gamesdk_keyboard_up
                else -> {
                    when (viewData.getKeyboardCode()) {
                        37 -> R.mipmap.gs_left_arrow
                        38 -> R.mipmap.gs_up_arrow
                        39 -> R.mipmap.gs_right_arrow
                        40 -> R.mipmap.gs_down_arrow
                        else -> 0
                    }
                }
            }
            if (iconRes != 0) {
                val textView = findViewById<TextView>(R.id.combine_keyboard_title)
                KeyLabelHelper.setKeyIcon(textView, iconRes, viewData.zoomMultiple)
            } else {
                val textView = findViewById<TextView>(R.id.combine_keyboard_title)
                textView.text = keyName
            }
        }
        // Text size and constraints are recomputed every time, because the new text can change
        // both.
        layoutTextViews(title, viewData)
    }

    /**
     * Attributes read in init are copied into the view data here. Values left empty or -1 in XML
     * do not overwrite what is already there.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        var refreshBtn = false
        btnText?.takeIf { it.isNotEmpty() }?.let {
            getViewData().btnText = it
            refreshBtn = true
        }
        keyboardName?.takeIf { it.isNotEmpty() }?.let {
            getViewData().keyboardName = it
            refreshBtn = true
        }
        if (keyboardCode != -1) {
            getViewData().setKeyboardCode(keyboardCode)
            refreshBtn = true
        }
        if (refreshBtn) {
            val txtView = findViewById<TextView>(R.id.combine_keyboard_title)
            // The title falls back to the keyboard name when no button text was set.
            txtView.text = if (!TextUtils.isEmpty(btnText)) btnText else keyboardName

            val nameView = findViewById<TextView>(R.id.combine_keyboard_name)
            nameView.text = keyboardName

            // Layout uses the view data's btnText, not the field, so a btnText already set on the
            // view data still decides the two-line layout.
            layoutTextViews(getViewData().btnText, getViewData())
        }
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.layout(left, top, right, bottom)
    }

    override fun onSizeChanged(
        w: Int, h: Int, oldw: Int, oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.onSizeChanged(w, h)
    }

    /**
     * 根据当前的文本信息重新布局文本
     * */
    fun layoutTextViews(title: String?, data: ViewData) {
        // With a title, the name line is shown below it and the title is anchored to the top with
        // a margin. Without a title, the name line is hidden and the title is centred vertically.
        val isBtnText = !title.isNullOrEmpty()
        val zoomMultiple = data.zoomMultiple
        val scaleFactor = KeyLabelHelper.getScaleFactor(zoomMultiple, data.getType())

        val txtView = findViewById<TextView>(R.id.combine_keyboard_title)
        val style = calculateTextStyle(title, data)
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)

        var lpTitle = txtView.layoutParams
        // Constraints are changed only when the view sits in a ConstraintLayout. Otherwise only
        // the sizes and visibility change.
        if (lpTitle is LayoutParams) {
            lpTitle.topToTop = LayoutParams.PARENT_ID
            if (isBtnText) {
                lpTitle.topMargin = style.adapterMargin
                lpTitle.bottomToBottom = LayoutParams.UNSET
            } else {
                lpTitle.topMargin = 0
                lpTitle.bottomToBottom = LayoutParams.PARENT_ID
            }
        }

        val nameView = findViewById<TextView>(R.id.combine_keyboard_name)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSmallTextSize(title, scaleFactor))
        var lp = nameView.layoutParams
        if (lp is LayoutParams) {
            // The name line keeps a 16dp bottom margin, scaled by the zoom factor.
            lp.bottomMargin = DensityUtil.dp2px(16f * scaleFactor)
        }
        nameView.visibility = if (isBtnText) View.VISIBLE else View.GONE
    }

    fun refreshTexts(title: String?, viewData: ViewData) {
        layoutTextViews(title, viewData)
    }

    /**
     * The touchable argument is not passed on. Only the size and insets go to the delegate.
     */
    fun layoutWithInsets(
        width: Int,
        height: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        touchable: Boolean
    ) {
        delegate.layoutWithInsets(
            this, width, height, left, top, right, bottom
        )
    }

    override fun setCustomViewData(viewData: CustomLayoutBean.ViewData) {
        delegate.setCustomViewData(viewData)
    }
}
