/*
 * Wraps a Tencent live player that renders into the given video view and follows the hosting
 * activity's lifecycle. On construction it sets up the player with no rotation and scale-fill,
 * then registers itself as a lifecycle observer. From then on, audio pauses and resumes with the
 * activity and playback stops on destroy. startPlay checks the address with checkUrl before
 * starting. The player observer logs its callbacks and forwards errors and the first playing event
 * to the optional PlayerListener.
 */
package com.briteto.gamestore.module.live

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import utils.ToastUtils
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import app.log.LogUtil2
import playback.PlayerListener

class LivePlayerDelegate(
    private val context: AppCompatActivity,
    private val renderView: TXCloudVideoView,
    private val listener: PlayerListener? = null
) : LifecycleEventObserver {

    companion object {
        private const val TAG = "LivePlayerDelegate"
    }

    private val observer = object : V2TXLivePlayerObserver() {
        override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            LogUtil2.log(TAG, "[Player] onConnected")
        }

        override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            LogUtil2.log(TAG, "[Player] onWarning: player-$player code-$code msg-$msg info-$extraInfo")

        }

        // Errors reach the listener before they are logged.
        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            listener?.onError(code, msg)
            LogUtil2.log(TAG, "[Player] onError: code = $code, msg = $msg, extraInfo = $extraInfo")
        }

        override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            LogUtil2.log(TAG, "[Player] onVideoPlaying firstPlay = $firstPlay, extraInfo = $extraInfo")
            // Only the first playing event is reported as a first frame; later playing events are
            // only logged.
            if (firstPlay)  listener?.onFirstFrame()
        }

        override fun onSnapshotComplete(player: V2TXLivePlayer?, bitmap: Bitmap?) {
            LogUtil2.log(TAG, "[Player] onSnapshotComplete")
        }

        override fun onStatisticsUpdate(
            player: V2TXLivePlayer?,
            statistics: V2TXLiveDef.V2TXLivePlayerStatistics?
        ) {
        }
    }

    /**
     * Built during construction, so the activity and the render view must already exist.
     */
    private val player = V2TXLivePlayerImpl(context).apply {
        setRenderView(renderView)
        setObserver(observer)
        setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0)
        setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill)
    }

    /**
     * Lifecycle events from this point drive audio pause and resume and the stop on destroy
     * through onStateChanged.
     */
    init {
        context.lifecycle.addObserver(this)
    }

    /**
     *
     * 检查地址
     */
    fun checkUrl(livePath: String): Int {
        val isRtmp = livePath.startsWith("rtmp://")
        val isFlv =
            (livePath.startsWith("http://") || livePath.startsWith("https://")) && livePath.contains(
                ".flv"
            )
        return when {
            isRtmp -> 0
            isFlv -> 0
            else -> -2
        }
    }
    /**
     *
     * 开始直播
     */
    fun startPlay(url: String?){
        // A null or empty URL does nothing.
        url?.takeIf { it.length >0 }?.also {path ->
            if (checkUrl(path) != 0) {
                ToastUtils.show(context,"直播地址异常,请稍后再试")
                // Because also is inline, this return leaves startPlay itself, not just the
                // lambda.
                return
            }
            // Playback starts only when isPlaying reports 0, so a call made while the player is
            // already playing is ignored.
            if (player.isPlaying() == 0){
                player.startLivePlay(url)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume, pause and destroy are handled; all other events are ignored.
        when (event) {
            Lifecycle.Event.ON_RESUME -> player.resumeAudio()
            Lifecycle.Event.ON_PAUSE -> player.pauseAudio()
            Lifecycle.Event.ON_DESTROY -> player.stopPlay()
            else -> {}
        }
    }
}
