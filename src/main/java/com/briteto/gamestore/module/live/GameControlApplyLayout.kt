/*
 * Shows a list of play-control requests in a RecyclerView and animates its container's height
 * between one row and the height of the list. setApplyData passes the room id, control mode and
 * items to the adapter and stores the row count, which toggleExpand later reads to size the
 * animation. In onFinishInflate the expand icon's click is wired to toggleExpand, and the list
 * gets its layout manager and adapter. setCallback forwards the adapter's control callback, and
 * setListener registers a receiver that gets a flag after each animation ends.
 */
package com.briteto.gamestore.module.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteto.gamestore.R
import com.briteto.gamestore.adapter.togethernew.RoomGameApplyControlAdapter
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import click.bindClick
import util.DensityUtil

/**
 *游戏操作权申请列表
 */

class GameControlApplyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Upper limit on rows shown when the list grows; with 8 requests and the default of 5, the
     * container reaches 5 row heights.
     */
    var maxCount = 5 //默认显示五条
    private var expanded = true
    private val rowHeight = DensityUtil.dp2px(48f)
    /**
     * Never below 1, so the animation always starts from at least one row's height, even with no
     * requests.
     */
    private var rowCount = 1
    private var collapsedHeight = rowHeight

    private val adapter = RoomGameApplyControlAdapter()

    init {
        inflate(context, R.layout.item_game_control_apply_layout, this)
    }

    fun setApplyData(
        roomId: String?,
        controlMode: Int,
        list: List<RoomInfoPollingResponse.DataBean.ApplyPlayInfo>?
    ) {
        adapter.apply {
            this.roomId = roomId
            this.controlMode = controlMode
            // A null or empty list still counts as one row, and three requests count as 3.
            rowCount = 1.coerceAtLeast(list?.size ?: 0)
            setNewData(list)
        }
    }

    interface ExpandListener {
        fun onExpandChanged(expanded: Boolean)
    }

    private var listener: ExpandListener? = null

    fun setListener(listener: ExpandListener?) {
        this.listener = listener
    }

    fun toggleExpand() {
        expanded = !expanded
        // Target height is rowCount rows, capped at maxCount rows.
        val halfHeight = Math.min(
            rowCount * rowHeight,
            maxCount * rowHeight
        )
        val view = findViewById<FrameLayout>(R.id.game_control_apply_container)
        // When the flag turns false, the container grows from one row to the target height; when
        // it turns true, it shrinks back.
        val anim = if (expanded) {
            HeightAnimation(view!!, halfHeight, collapsedHeight)
        } else {
            HeightAnimation(view!!, collapsedHeight, halfHeight)
        }
        // Both heights are whole multiples of rowHeight, so the division is exact: with 3 rows of
        // height h, (3h - h) / h * 200 gives 400 ms, and a single row gives 0 ms.
        anim.duration =
            ((halfHeight - collapsedHeight) / collapsedHeight * 200).toLong()
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                clearAnimation()
                (findViewById<View>(R.id.game_control_apply_expand) as ImageView).apply {
                    setImageResource(if (expanded) R.mipmap.room_icon_top else R.mipmap.room_icon_bottom)
                }
                // The listener receives the inverse of the stored flag.
                listener?.onExpandChanged(!expanded)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Any running animation is cancelled first; the new one runs on this layout, but its
        // transformation resizes the container view.
        clearAnimation()
        startAnimation(anim)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<View>(R.id.game_control_apply_expand).bindClick {
            toggleExpand()
        }
        findViewById<RecyclerView>(R.id.game_control_apply_rcv).apply {
            layoutManager = LinearLayoutManager(this@GameControlApplyLayout.context)
            adapter = this@GameControlApplyLayout.adapter
        }
        (findViewById<FrameLayout>(R.id.game_control_apply_container).layoutParams as? LayoutParams)?.let {
            it.height = rowCount * rowHeight
        }

    }


    /**
     * Each frame, sets the view's layout height by linear interpolation and requests layout, e.g.
     * from 48 px to 144 px at time 0.5 gives 96 px. willChangeBounds returns true because the
     * bounds change, and toggleExpand overwrites the default 200 ms duration.
     */
    private class HeightAnimation(
        private val view: View,
        private val startHeight: Int,
        private val endHeight: Int
    ) : Animation() {

        init {
            duration = 200
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            view.layoutParams.height =
                (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    fun setCallback(callback: RoomGameApplyControlAdapter.ControlListener) {
        adapter.listener = callback
    }
}
