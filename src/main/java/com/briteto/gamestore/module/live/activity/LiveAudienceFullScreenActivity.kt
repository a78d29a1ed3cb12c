/*
 * Shows a live room stream full screen to an audience member, with a danmu overlay. Launch params
 * come in as a Parcelable extra: onCreate finishes when they are missing, and setupViews fills in
 * the room name and online count and plays liveUrl. The danmu checkbox, the stored preference and
 * DanmuSwitchEvent are kept in step: a local toggle saves and broadcasts, and an incoming event
 * updates the view. Once getRoomInfo returns the room's IM group, a LiveManager listener turns
 * danmu messages into overlay items. onDestroy removes that listener and unregisters from
 * EventBus.
 */
package com.briteto.gamestore.module.live.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import ag.CloseEvent
import ag.DanmuSwitchEvent
import ag.FinishEvent
import com.android.common.uikit.base.BaseActivity
import com.android.common.widget.radius.RadiusTextView
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.rtmp.ui.TXCloudVideoView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.live.LiveManager
import com.briteto.gamestore.module.live.LivePlayerDelegate
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.module.live.danmu.DanmuControlHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import click.bindClick
import app.room.game.RoomGameStorage
import yf.RoomApi
import danmu.DanmuConfig
import app.danmu.DanmuEntity

class LiveAudienceFullScreenActivity : BaseActivity() {
    companion object {
        /**
         * The params passed here are read back under the same "extra_params" key by paramsLazy.
         */
        fun start(context: Context, params: LiveAudienceFullScreenParams) {
            Intent(context, LiveAudienceFullScreenActivity::class.java).also {
                it.putExtra("extra_params", params)
                if (context is Application) {
                    // Starting from a non-Activity context needs a new task
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(it)
            }
        }
    }

    private val paramsLazy = lazy {
        // Null when the intent has no such extra, which makes onCreate finish the activity.
        intent?.getParcelableExtra<LiveAudienceFullScreenParams>("extra_params")
    }
    private val params by paramsLazy

    private val danmuHelperLazy = lazy {
        // Deferred so that findViewById runs only after the layout has been inflated.
        DanmuControlHelper(this, DanmuConfig(), findViewById(R.id.danmu_view))
    }
    private val danmuControlHelper by danmuHelperLazy

    private val chatListenerLazy = lazy {
        object : LiveManager.LiveMessageListener {
            override fun onMessage(msg: TUIMessageBean) {
                // Only LiveDanmuMessageBean messages are shown; every other message type is
                // ignored.
                if (msg is LiveDanmuMessageBean) {
                    danmuControlHelper.sendDanmu(
                        DanmuEntity(msg.content,msg.senderUserId),
                        0
                    )
                }
            }
        }
    }
    private val chatListener by chatListenerLazy

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_audience_full_screen
    }

    override fun setupViews() {
        super.setupViews()
        val backButton = findViewById<ImageView>(R.id.live_audience_back)
        backButton.bindClick {
            finish()
        }
        val roomNameTextView = findViewById<TextView>(R.id.live_audience_room_name)
        roomNameTextView.text = params?.roomName

        val hotNumTextView = findViewById<RadiusTextView>(R.id.tv_hot_num)
        // The text is null when params or onlineNum is null.
        hotNumTextView.text = params?.onlineNum?.toString()

        val videoView = findViewById<TXCloudVideoView>(R.id.live_audience_video_view)
        val playDelegate = LivePlayerDelegate(this, videoView)
        playDelegate.startPlay(params?.liveUrl)

        val danmuCheck = findViewById<CheckBox>(R.id.room_game_player_danmu_check)
        // The stored preference is applied before the change listener is attached, so this initial
        // setting neither saves nor broadcasts.
        danmuCheck.isChecked = RoomGameHelper.isRoomGameShowDanmu()
        danmuControlHelper.setDanmuVisible(RoomGameHelper.isRoomGameShowDanmu())
        // The broadcast event comes back to onEvent(DanmuSwitchEvent). Setting a CheckBox to the
        // value it already has does not fire this listener again, so the two cannot loop.
        danmuCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            RoomGameHelper.setRoomGameShowDanmu(isChecked)
            RoomGameHelper.postDanmuSwitchEvent(isChecked)
            danmuControlHelper.setDanmuVisible(isChecked)
        }

        // An empty room id counts as no room, so no chat listener is added and imGroupNum stays
        // null.
        val roomId = RoomGameStorage.getRoomId()?.takeIf { it.isNotEmpty() }
        if (roomId != null) {
            RoomApi.instance.getRoomInfo(roomId) { roomInfo: RoomInfoResponse ->
                roomInfo.data?.im_group_num?.takeIf { it.isNotEmpty() && !isDestroyed }?.run {
                    imGroupNum = this
                    LiveManager.getInstance().addListener(this, chatListener)
                }
            }
        }
    }

    /**
     * The group the listener was added under, used later as the key to remove it.
     */
    private var imGroupNum: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers before the params check, so an early finish still reaches the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        if (params == null) {
            finish()
            return
        }
    }

    override fun onDestroy() {
        // Runs even when imGroupNum is null, meaning no listener was ever added.
        LiveManager.getInstance().removeListener(imGroupNum, chatListener)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: CloseEvent) {
        // Only a CloseEvent whose isClose() is true finishes the screen.
        if (e.isClose()) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: FinishEvent) {
        // Any FinishEvent closes the screen, with no condition.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: DanmuSwitchEvent) {
        danmuControlHelper.setDanmuVisible(e.isOpen())
        val danmuCheck = findViewById<CheckBox>(R.id.room_game_player_danmu_check)
        // The safe call handles a findViewById that returns null.
        danmuCheck?.isChecked = e.isOpen()
    }
}
