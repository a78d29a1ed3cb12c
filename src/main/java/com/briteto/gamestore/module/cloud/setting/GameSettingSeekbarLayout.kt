/*
 * A horizontal row with a title, a seek bar and a text view that shows the progress with a percent
 * sign. The title and an optional end margin for it come from XML attributes. Progress changes and
 * the end of a drag are forwarded to two nullable callbacks, which do nothing until assigned.
 */
package com.briteto.gamestore.module.cloud.setting

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.briteto.gamestore.R

class GameSettingSeekbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SeekBar.OnSeekBarChangeListener {
    private val title: String?
    private val marginEnd: Float
    var onSeekProgressChanged: ((progress: Int) -> Unit)? = null
    var onSeekTrackingStopBlock: ((progress: Int) -> Unit)? = null

    init {
        inflate(context, R.layout.view_setting_seekbar, this)
        // Attributes are read by index, 0 as the title and 1 as the end margin, so these must line
        // up with the positions in R.styleable.GameSettingSeekbarLayout.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GameSettingSeekbarLayout, 0, 0)
        title = array.getString(0)
        // -1 marks an absent margin, and in that case onFinishInflate leaves the layout's own
        // margin in place.
        marginEnd = array.getDimension(1, -1f)
        array.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val titleView = findViewById<TextView>(R.id.game_setting_seekbar_title)
        titleView.text = title

        if (marginEnd != -1f) {
            (titleView.layoutParams as LayoutParams).marginEnd = marginEnd.toInt()
        }

        val seekBar = findViewById<SeekBar>(R.id.game_setting_seekbar)
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is not checked, so programmatic changes made through setSeekProgress also
        // update the label and fire onSeekProgressChanged.
        findViewById<TextView>(R.id.game_setting_seekbar_progress).text = "$progress%"
        onSeekProgressChanged?.invoke(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Passes the final value once the user lifts the finger.
        onSeekTrackingStopBlock?.invoke(seekBar.progress)
    }

    /**
     * SeekBar only calls back when the value actually changes, so setting the current progress
     * again leaves the label and the callback untouched.
     */
    fun setSeekProgress(progress: Int) {
        findViewById<SeekBar>(R.id.game_setting_seekbar)?.apply {
            this.progress = progress
        }
    }
}
