/*
 * Shows a full-height side panel for a cloud game live room, with tabs for chat, audience and mic
 * queue, plus mic and volume controls. It implements RoomView: GameLiveDelegate is created lazily
 * with this fragment as its view and pushes polling results, chat messages and mic state into it.
 * Those calls update the child layouts, which are looked up by id. Room fields captured from
 * polling are later passed to the user-info dialog, and the first poll starts a one-second
 * duration timer on the main looper. The delegate lifecycle and EventBus registration are set up
 * in onCreate; EventBus is unregistered and pending timer messages are cleared in onDestroy.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.common.widget.radius.RadiusFrameLayout
import com.android.common.widget.radius.RadiusLinearLayout
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.cloud.CloudGameLiveParams
import com.briteto.gamestore.module.cloud.fragment.GameLiveAudienceLayout
import com.briteto.gamestore.module.cloud.fragment.GameLiveChatLayout
import com.briteto.gamestore.module.cloud.fragment.GameLiveMicQueueLayout
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.Tools.widget.seekbar.BubbleSeekBar
import ag.DanmuSwitchEvent
import app.room.game.BooleanParser
import utils.ToastUtils
import click.bindClick
import util.DensityUtil
import util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import roomview.RoomView
import roomui.WindowConfig

class GameLiveDialogFragment : BaseDialogFragment(), RoomView {

    override fun getLayoutId() = R.layout.game_live_layout

    /**
     * Read once from the arguments under the same key that newInstance writes. It is null when no
     * params were passed, and the role check then treats the user as not role "2".
     */
    private val params: CloudGameLiveParams? by lazy {
        arguments?.getParcelable("extra_params")
    }

    /**
     * First used by registerLifecycle in onCreate, so the fragment must already be attached to an
     * activity by then.
     */
    private val gameLiveDelegate: GameLiveDelegate by lazy {
        GameLiveDelegate(requireActivity(), this, params)
    }

    /**
     * These hold defaults until the first poll or a roomTypeChangeBlock callback updates them.
     * showUserInfo forwards their current values.
     */
    private var roomType = 1
    var roomStatus = 0
    var standAlone = false

    /**
     * Keys 0 to 4 are tab positions. selectTab marks only the matching key as selected, and keys 3
     * and 4 own the mic and volume panels.
     */
    private val tabs: SparseArray<ImageView> by lazy {
        val tabs = SparseArray<ImageView>()
        tabs.put(0, requireView().findViewById(R.id.game_live_chat_iv))
        tabs.put(1, requireView().findViewById(R.id.game_live_friend_iv))
        tabs.put(2, requireView().findViewById(R.id.game_live_mic_queue_iv))
        tabs.put(3, requireView().findViewById(R.id.game_live_mic_iv))
        tabs.put(4, requireView().findViewById(R.id.game_live_volume_iv))
        tabs
    }

    /**
     * Elapsed live time shown in the chat layout. The value -1 means it is not yet known, so the
     * timer does not tick until the first poll sets it.
     */
    private var duration = -1
    private val timerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Each tick shows the current value, adds one and schedules the next tick after
                // 1000 ms. For example, a poll giving 120 shows 120, then 121 a second later. If
                // the activity is gone or finishing, no new tick is scheduled and the chain stops.
                1 -> if (duration != -1 && activity != null && !requireActivity().isFinishing) {
                    view?.findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout)
                            ?.updateDuration(duration)
                    duration++
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    /**
     * A full-height window pinned to the start edge, with no background dimming and animStyle 0.
     */
    override fun createWindowParams(): WindowConfig {
        return WindowConfig(height = ViewGroup.LayoutParams.MATCH_PARENT, animStyle = 0, gravity = Gravity.START,
                dimAmount = 0f)
    }

    override fun setupViews() {
        val padding = DensityUtil.dp2px(8f)
        val tbPadding = DensityUtil.dp2px(13f)
        // The left inset is the status bar height plus 8dp, top and bottom get 13dp, and the right
        // side gets none.
        requireView().findViewById<FrameLayout>(R.id.game_live_root).setPadding(ScreenUtil.getStatusBarHeight()
            + padding, tbPadding, 0, tbPadding)
        selectTab(0)
        requireView().findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout).apply {
            // A user tap in the chat opens the info dialog. A room type change reported by the
            // chat layout replaces the polled value that the dialog receives.
            userInfoBlock = {
                showUserInfo(it)
            }
            roomTypeChangeBlock = {
                this@GameLiveDialogFragment.roomType = it
            }
        }
        // Only role "2" keeps the friend and mic queue tabs. Any other role, or null params, hides
        // both.
        if (params?.userRole != "2") {
            requireView().findViewById<ImageView>(R.id.game_live_friend_iv).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.game_live_mic_queue_iv).visibility = View.GONE
        }
        registerListeners()
    }

    private fun collapsePanel(btn: View, panel: View) {
        btn.isSelected = false
        panel.visibility = View.GONE
    }

    /**
     * 是否显示当前界面
     */
    private fun isDialogShowing() = if (isAdded) dialog?.isShowing == true else false

    /**
     * This class only passes positions 0 to 2. Each call therefore deselects the mic and volume
     * buttons, hides their panels, shows the matching content layout and hides the other two.
     */
    private fun selectTab(pos: Int) {
        tabs.run {
            for (i in 0 until size()) {
                val id = keyAt(i)
                valueAt(i).isSelected = pos == id
                when {
                    id == 4 && pos != id -> requireView().findViewById<ImageView>(R.id.game_live_volume_iv).apply {
                        collapsePanel(this, requireView().findViewById<RadiusFrameLayout>(R.id.game_live_volume_adjust_fl))
                    }
                    id == 3 && pos != id -> requireView().findViewById<ImageView>(R.id.game_live_mic_iv).apply {
                        collapsePanel(this, requireView().findViewById<RadiusLinearLayout>(R.id.game_live_mic_volume_adjust_fl))
                    }
                }
            }
        }
        when (pos) {
            0 -> {
                requireView().findViewById<GameLiveAudienceLayout>(R.id.game_live_audience_layout).visibility = View.GONE
                requireView().findViewById<GameLiveMicQueueLayout>(R.id.game_live_mike_layout).visibility = View.GONE
                requireView().findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout).visibility = View.VISIBLE
            }
            1 -> {
                requireView().findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout).visibility = View.GONE
                requireView().findViewById<GameLiveMicQueueLayout>(R.id.game_live_mike_layout).visibility = View.GONE
                requireView().findViewById<GameLiveAudienceLayout>(R.id.game_live_audience_layout)
                        .visibility = View.VISIBLE
            }
            2 -> {
                requireView().findViewById<GameLiveAudienceLayout>(R.id.game_live_audience_layout)
                        .visibility = View.GONE
                requireView().findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout).visibility = View.GONE
                requireView().findViewById<GameLiveMicQueueLayout>(R.id.game_live_mike_layout)
                        .visibility = View.VISIBLE
            }
        }
    }

    private fun registerListeners() {
        requireView().findViewById<ImageView>(R.id.game_live_chat_iv).bindClick {
            selectTab(0)
        }
        requireView().findViewById<ImageView>(R.id.game_live_friend_iv).bindClick {
            selectTab(1)
        }
        requireView().findViewById<ImageView>(R.id.game_live_mic_queue_iv).bindClick {
            selectTab(2)
        }
        requireView().findViewById<ImageView>(R.id.game_live_danmu_iv).run {
            setDanmuIcon(RoomGameHelper.isRoomGameShowDanmu())
            // The icon is not changed here. The new flag is stored and posted, and the icon
            // follows through onEvent when a DanmuSwitchEvent arrives.
            bindClick {
                (!RoomGameHelper.isRoomGameShowDanmu()).also {
                    RoomGameHelper.setRoomGameShowDanmu(it)
                    RoomGameHelper.postDanmuSwitchEvent(it)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.game_live_mic_iv).bindClick {
            // The volume panel is closed first so that at most one of the two adjust panels is
            // open. The volume button does the same for the mic panel.
            requireView().findViewById<ImageView>(R.id.game_live_volume_iv).apply {
                collapsePanel(this, requireView().findViewById<RadiusFrameLayout>(R.id.game_live_volume_adjust_fl))
            }
            toggleVolumePanel(it, requireView().findViewById(R.id.game_live_mic_volume_adjust_fl))
        }
        requireView().findViewById<CheckedTextView>(R.id.game_live_mic_switch_open).bindClick {
            gameLiveDelegate.requestMicOperation()
        }
        requireView().findViewById<ImageView>(R.id.game_live_volume_iv).bindClick {
            requireView().findViewById<ImageView>(R.id.game_live_mic_iv).apply {
                collapsePanel(this, requireView().findViewById<RadiusLinearLayout>(R.id.game_live_mic_volume_adjust_fl))
            }
            toggleVolumePanel(it, requireView().findViewById(R.id.game_live_volume_adjust_fl))
        }
        // The mic bar drives capture volume through MicVolumeListener, and the other bar drives
        // the WhaleCloud volume through VolumeListener.
        requireView().findViewById<BubbleSeekBar>(R.id.game_live_mic_volume_adjust_seekBar).setOnProgressChangedListener(MicVolumeListener())
        requireView().findViewById<BubbleSeekBar>(R.id.game_live_volume_adjust_seekBar).setOnProgressChangedListener(VolumeListener())
    }

    /**
     * Flips the button's selected state and shows the panel only while the button is selected, so
     * a second tap closes it.
     */
    private fun toggleVolumePanel(btn: View, panel: View) {
        btn.apply {
            isSelected = !isSelected
        }
        panel.apply {
            visibility = if (btn.isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When isViewCreated is already set, room polling is requested again from the delegate
        // with false, before super.onViewCreated runs.
        if (isViewCreated) {
            gameLiveDelegate.requestRoomInfoPolling(false)
        }
        super.onViewCreated(view, savedInstanceState)
        // When the view is re-created and the duration is known, the tick chain restarts. Pending
        // ticks are removed first; otherwise two chains would add two seconds every second.
        duration.takeIf { it != -1 }?.let {
            timerHandler.removeMessages(1)
            timerHandler.sendEmptyMessage(1)
        }
        setDanmuIcon(RoomGameHelper.isRoomGameShowDanmu())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus is registered here and unregistered in onDestroy, so events arrive only while
        // the fragment exists.
        gameLiveDelegate.registerLifecycle()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Removing pending ticks stops the handler from touching the fragment after it is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setDanmuIcon(isRoomGameShowDanmu: Boolean) {
        requireView().findViewById<ImageView>(R.id.game_live_danmu_iv).setImageResource(if (isRoomGameShowDanmu) R.drawable.ic_room_game_error else R.drawable.ic_room_game_danmu)
    }

    private fun showUserInfo(userId: String?) {
        // A null id opens nothing. The dialog gets the room type, status and standalone flag from
        // the latest poll or chat callback.
        userId?.let {
            RoomGameUserInfoDialog.newInstance(RoomUserInfoParams(userId = userId, userRole =
                params?.userRole, roomId = params?.roomId, roomType = roomType, roomStatus = roomStatus,
                isStandAloneGame = standAlone)).apply {
                show(childFragmentManager, RoomGameUserInfoDialog::class.java.name)
            }
        }
    }

    /**
     * Delivered on the main thread, so the icon can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DanmuSwitchEvent) {
        setDanmuIcon(event.isShowDanmu)
    }

    override fun onRoomPolling(roomPollingInfo: RoomInfoPollingResponse) {
        // A response with null data leaves all state unchanged. The fields are still updated when
        // the view is gone, because the view lookups below are null-safe.
        roomPollingInfo.data?.run {
            roomType = room_type
            roomStatus = status
            standAlone = BooleanParser.fromIntFlag(limit_num)
            // 房主未关闭麦克风权限且APP也开启了麦克风权限才显示已经打开麦克风功能
            view?.findViewById<CheckedTextView>(R.id.game_live_mic_switch_open)?.isChecked = is_close_mike == 0 && PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
            view?.findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout)
                    ?.updateRoomInfo(params, roomType, this)
            // Only the first poll sets the timer. Later polls do not resync it with liveDuration.
            if (duration == -1) {
                duration = liveDuration
                timerHandler.removeMessages(1)
                timerHandler.sendEmptyMessage(1)
            }
            view?.findViewById<GameLiveAudienceLayout>(R.id.game_live_audience_layout)?.setRoomId(params?.roomId)
            view?.findViewById<GameLiveMicQueueLayout>(R.id.game_live_mike_layout)?.bindRoom(params?.roomId, params?.userRole, mike_switch)
        }
    }

    override fun onNotice(text: String?) {
        // do nothing UI
    }

    override fun onReceiveDanmu(danmuMsg: LiveDanmuMessageBean) {
        // do nothing UI
    }

    override fun showToast(text: String) {
        ToastUtils.show(context, text)
    }

    /**
     * Replaces the whole chat list, while onReceiveMessage appends a single message.
     */
    override fun onReceiveMessages(list: List<TUIMessageBean>) {
        view?.findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout)?.setMessageList(list)
    }

    override fun onReceiveMessage(msg: TUIMessageBean, isSystem: Boolean) {
        view?.findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout)?.addMessage(msg)
    }

    /**
     * The value set here holds only until the next poll recomputes the switch in onRoomPolling.
     */
    override fun onMicStateChanged(checked: Boolean) {
        view?.findViewById<CheckedTextView>(R.id.game_live_mic_switch_open)?.apply {
            isChecked = checked
        }
    }

    override fun onApplyPlayInfo(roomId: String?, limitNum: Int, applyPlayList: List<RoomInfoPollingResponse.DataBean.ApplyPlayInfo>?) {
        view?.findViewById<GameLiveChatLayout>(R.id.game_live_chat_layout)?.updateControlApply(limitNum, applyPlayList)
    }

    companion object {

        /**
         * Stores params under "extra_params", the key that the lazy params property reads. A null
         * value is stored as is.
         */
        fun newInstance(params: CloudGameLiveParams?): GameLiveDialogFragment {
            return GameLiveDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_params", params)
                }
            }
        }
    }
}
