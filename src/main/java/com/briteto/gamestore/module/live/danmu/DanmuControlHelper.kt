/*
 * Drives a DanmakuFlameMaster view that shows chat text scrolling over a live player. The
 * constructor builds one DanmakuContext with a custom text renderer, prepares the view with an
 * empty parser and registers itself as an activity lifecycle observer. Once the view reports
 * prepared, its callback starts playback. Entries come only from sendDanmu, which schedules each
 * one relative to the view's current time. Lifecycle events then start, pause, resume, stop and
 * finally release the view. After ON_DESTROY the view reference is null, so later calls to
 * sendDanmu or setDanmuVisible add or show nothing.
 */
package com.briteto.gamestore.module.live.danmu

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import danmu.DanmuConfig
import app.danmu.DanmuEntity
import java.lang.ref.SoftReference
import kotlin.math.ceil
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

/**
 * 弹幕控制工具类
 * 管理弹幕渲染器的初始化、发送、显隐控制
 */
class DanmuControlHelper(private val activity: FragmentActivity, private val config: DanmuConfig, private var danmakuView: IDanmakuView?) :
    LifecycleEventObserver {

    /**
     * Created once in init and shared by every sendDanmu call, which takes its danmaku factory
     * from it.
     */
    private val danmakuContext: DanmakuContext

    /**
     * 初始化弹幕引擎上下文
     */
    init {
        danmakuContext = DanmakuContext.create()
            .setDanmakuStyle(0)
            .setDuplicateMergingEnabled(false)
            .setScrollSpeedFactor(config.scrollSpeed)
            .setScaleTextSize(config.textScale)
            .setCacheStuffer(DanmuTextRenderer(), DanmuStateListener())
            .setMaximumLines(HashMap<Int?, Int?>().apply {
                // Type key 1 is the same type sendDanmu creates, so those entries are kept to at
                // most 2 lines on screen.
                put(1, 2)
            })
            .preventOverlapping(HashMap<Int?, Boolean?>().apply {
                put(1, true)
                put(5, true)
            })
        danmakuView?.apply {
            // The adapter calls start() on the view as soon as preparation finishes, so nothing
            // else has to start it.
            setCallback(DanmakuCallbackAdapter(this))
            // The parser yields an empty set, so the view begins with no entries.
            prepare(DanmuParser(), danmakuContext)
            enableDanmakuDrawingCache(true)
        }
        // Paired with removeObserver in ON_DESTROY; without that removal the activity would keep
        // calling a helper whose view is gone.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Both hooks are intentionally empty, so the cache stuffer gets no extra work before drawing
     * or on release.
     */
    class DanmuStateListener : BaseCacheStuffer.Proxy() {
        override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {

        }

        override fun releaseResource(danmaku: BaseDanmaku) {
        }

    }

    /**
     * 回调适配器
     */
    class DanmakuCallbackAdapter(private val danmakuView: IDanmakuView) : master.flame.danmaku.controller.DrawHandler.Callback {
        override fun prepared() {
            danmakuView.start()
        }

        override fun updateTimer(timer: master.flame.danmaku.danmaku.model.DanmakuTimer) {
        }

        override fun danmakuShown(danmaku: BaseDanmaku) {
        }

        override fun drawingFinished() {

        }

    }

    /**
     * 弹幕文本渲染器
     */
    inner class DanmuTextRenderer : SpannedCacheStuffer() {
        private val mPaint: Paint = Paint()

        override fun measure(danmaku: BaseDanmaku, paint: TextPaint, fromWorkerThread: Boolean) {
            // Runs after sendDanmu has set config.padding, so measurement always uses a padding of
            // 20.
            danmaku.padding = 20
            super.measure(danmaku, paint, fromWorkerThread)
        }

        override fun drawText(
            danmaku: BaseDanmaku,
            lineText: String?,
            canvas: Canvas,
            left: Float,
            top: Float,
            paint: TextPaint,
            fromWorkerThread: Boolean
        ) {
            // A StaticLayout kept in a SoftReference can be cleared under memory pressure; a null
            // result is rebuilt below.
            val reference = danmaku.obj as? SoftReference<*>
            if (reference != null) {
                var staticLayout = reference.get() as StaticLayout?
                // 标志位 1：需要重新测量，标志位 2：需要重新排版
                val reMeasureFlag = (danmaku.requestFlags and 1) != 0
                val reLayoutFlag = (danmaku.requestFlags and 2) != 0
                if (reLayoutFlag || staticLayout == null) {
                    // Example: requestFlags 3 first clears bit 2 (3 and ~2 = 1), then the
                    // remeasure branch clears bit 1, leaving 0.
                    if (reLayoutFlag)
                        danmaku.requestFlags =
                            danmaku.requestFlags and 2.inv()
                    // Returns without drawing anything when the entry has no text.
                    val text = danmaku.text ?: return
                    if (reMeasureFlag) {
                        // Width is the text's single-line width rounded up, e.g. 123.4 becomes
                        // 124, so the layout does not wrap.
                        staticLayout = StaticLayout(
                            text,
                            paint,
                            ceil(StaticLayout.getDesiredWidth(danmaku.text, paint)).toInt(),
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            true
                        )
                        danmaku.paintWidth = staticLayout.width.toFloat()
                        danmaku.paintHeight = staticLayout.height.toFloat()
                        danmaku.requestFlags =
                            danmaku.requestFlags and 1.inv()
                    } else {
                        // Reuses the width measured earlier instead of measuring again.
                        staticLayout = StaticLayout(
                            text,
                            paint,
                            danmaku.paintWidth.toInt(),
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            true
                        )
                    }
                    danmaku.obj = SoftReference<Any>(staticLayout)
                }
                // Shifting by top plus the paint ascent (a negative value) moves the layout up,
                // because StaticLayout draws from its top edge rather than from the baseline.
                if (top != 0f && left != 0f) {
                    canvas.save()
                    canvas.translate(left, top + paint.ascent())
                }
                // Never null here: it was either read from the reference or built just above.
                staticLayout!!.draw(canvas)
                if (top != 0f && left != 0f) {
                    canvas.restore()
                }
            } else {
                // Without a cached layout the parent draws plain text, shifted right by the
                // entry's padding.
                super.drawText(
                    danmaku,
                    lineText,
                    canvas,
                    left + danmaku.padding,
                    top,
                    paint,
                    fromWorkerThread
                )
            }
        }

        /**
         * Because neither hook calls the parent, entries have no outline and no background box.
         */
        override fun drawStroke(
            danmaku: BaseDanmaku,
            lineText: String,
            canvas: Canvas,
            left: Float,
            top: Float,
            paint: Paint
        ) {
            // 留空：不调用父类绘制
        }

        override fun drawBackground(
            danmaku: BaseDanmaku,
            canvas: Canvas,
            left: Float,
            top: Float
        ) {
            // 留空：不调用父类绘制
        }

    }

    /**
     * 弹幕视图初始化时传入
     */
    inner  class DanmuParser : BaseDanmakuParser() {
        /**
         * Entries are never loaded in bulk; they arrive one by one through sendDanmu.
         */
        override fun parse(): master.flame.danmaku.danmaku.model.android.Danmakus {
            return master.flame.danmaku.danmaku.model.android.Danmakus()
        }
    }

    /**
     * 发送弹幕
     * @param danmu 弹幕实体对象
     * @param position 发送序号，每个序号延后2秒显示
     */
    fun sendDanmu(danmu: DanmuEntity, position: Int) {
        // 获取弹幕引擎上下文创建一条弹幕
        val danmaku: BaseDanmaku =
            danmakuContext.mDanmakuFactory.createDanmaku(1) ?: return
        // The entry is created first, but an empty content is dropped before it is filled or
        // added.
        if (TextUtils.isEmpty(danmu.content))
            return
        // Line breaks become spaces so the text stays on one line.
        val content = danmu.content?.replace('\n', ' ')?.replace('\r', ' ') ?: ""
        danmaku.text = createSpannableText(content)
        try {
            danmu.userId?.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                // A userId that is not numeric throws NumberFormatException, which is ignored, so
                // the entry keeps its default userId.
                danmaku.userId = it.toInt()
            }
        } catch (e: NumberFormatException) {
        }
        danmaku.padding = config.padding
        // 发送 弹幕配置
        danmaku.priority = 1
        danmaku.isLive = false
        danmaku.textSize = config.textSize
        // -1 has every ARGB bit set, which is opaque white; a shadow color of 0 is fully
        // transparent.
        danmaku.textColor = -1
        danmaku.textShadowColor = 0
        val currentTimeMS = danmakuView?.getCurrentTime() ?: 0L
        // Example: current time 10000 ms and position 3 give a show time of 16000 ms. With no
        // view, the base time is 0.
        danmaku.setTime(currentTimeMS + position * 2000L)
        danmakuView?.addDanmaku(danmaku)
    }

    fun createSpannableText(string: String): SpannableStringBuilder {
        var text = string
        // Example: a 60-character string keeps 50 characters plus "..." and gains 2 spaces at each
        // end, 57 characters in total.
        if (text.length > 50)
            text = text.substring(0, 50) + "..."
        return SpannableStringBuilder(text).insert(0, "  ")
            .append("  ")
    }

    /**
     * 控制弹幕显示/隐藏
     * @param visible 是否显示
     */
    fun setDanmuVisible(visible: Boolean) {
        // Does nothing once ON_DESTROY has cleared the view.
        danmakuView?.apply {
            if (visible)
                show()
            else
                hide()
        }
    }

    /**
     * 生命周期状态回调
     * @param source 生命周期拥有者
     * @param event 生命周期事件
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Start, resume and stop run only on a prepared view; pause runs whatever the state.
            Lifecycle.Event.ON_START -> danmakuView?.takeIf { it.isPrepared() }?.start() ?: return
            Lifecycle.Event.ON_RESUME ->
                danmakuView?.takeIf { it.isPrepared() && it.isPaused() }?.resume() ?: return
            Lifecycle.Event.ON_PAUSE -> danmakuView?.pause() ?: return
            Lifecycle.Event.ON_STOP -> danmakuView?.takeIf { it.isPrepared() }?.stop() ?: return
            Lifecycle.Event.ON_DESTROY -> {
                // Releases the view and drops the reference, so calls made after this point do
                // nothing.
                danmakuView?.release()
                danmakuView = null
                activity.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }
}
