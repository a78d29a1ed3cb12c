/*
 * Turns a live game room's video screen into an interactive overlay: it inflates the control
 * layout, exposes the player and danmaku views, and turns taps into room actions. Room state
 * arrives through onRoomDataChanged and is kept in roomInfo. Every click handler except back reads
 * roomInfo and does nothing while it is null. The host pushes server state in through setupViews,
 * updateRoomStatus, updateUserStatus and updateHotNum, and the overlay reports user intent back
 * through the LiveControlListener given to setListener. The control panel hides itself 5 seconds
 * after it is shown, using one Runnable posted on this view that is cancelled on detach.
 */
package com.briteto.gamestore.module.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import yf.RoomApi
import callback.LiveControlListener
import callback.RoomGameListener
import click.bindClick
import com.android.common.widget.radius.RadiusTextView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.cloud.CloudGameHelper
import com.briteto.gamestore.module.live.activity.LiveAudienceFullScreenActivity
import com.briteto.gamestore.module.live.activity.LiveAudienceFullScreenParams
import com.briteto.gamestore.module.live.status.LiveGameControlStatus
import com.briteto.gamestore.module.live.status.LiveRoomStatus
import com.briteto.gamestore.module.live.status.LiveUserStatus
import com.briteto.gamestore.ui.activity.ChooseLibraryGameActivity
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity
import com.briteto.gamestore.ui.activity.together.LiveEndActivity
import app.dialog.MessageDialog
import master.flame.danmaku.ui.widget.DanmakuView
import roomstore.RoomDataStore
import util.ScreenUtil
import app.room.game.RoomGameApi
import app.common.ImageLoadUtils
import utils.SpUtils
import utils.ToastUtils

class LiveVideoControlLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener, RoomGameListener {

    /**
     * Caches the key fetched on the first share; while it is null or empty, each share() call
     * fetches it again.
     */
    private var shareKey: String? = null
    /**
     * Set true on PLAYING and on a QUEUING update with a queue position, and set false on waiting
     * or disconnect states; while true it stops a QUEUING update without a position from replacing
     * the "加速排队" label with "正在排队".
     */
    private var isPlaying = false
    private var listener: LiveControlListener? = null
    private var roomInfo: RoomDataStore? = null

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the pending hide that
     * restartAutoHide posted.
     */
    private val hideControlsTask = Runnable {
        hideControlViews()
    }

    init {
        // Attaches the layout's children directly to this view, so the findViewById calls below
        // resolve against them.
        inflate(context, R.layout.layout_live_video_control, this)
    }

    private fun hideControlViews() {
        // Hides the panel and its dim layer together, mirroring the tap toggle in onFinishInflate.
        findViewById<ConstraintLayout>(R.id.room_game_video_control_view)?.visibility = GONE
        findViewById<ImageView>(R.id.live_video_background_layer_iv).visibility = GONE
    }

    override fun onRoomDataChanged(roomInfo: RoomDataStore) {
        // Only stores the reference; nothing is redrawn until one of the update methods is called.
        this.roomInfo = roomInfo
    }

    fun getDanmukuView(): DanmakuView? = findViewById(R.id.danmu_view)
    fun getVideoView(): TXCloudVideoView? = findViewById(R.id.live_video_player)

    fun getListener(): LiveControlListener? = listener

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Works even before room data arrives, in which case null polling data is passed
                // on.
                CloudGameHelper.handleRoomGameOnActionBack(v.context, roomInfo?.getPollingData())
            }
            R.id.ll_switch_game -> switchGame()
            R.id.iv_settting -> openEditRoom()
            R.id.iv_full_video -> openFullScreen()
            R.id.iv_share -> share()
            R.id.iv_close_room -> closeRoom()
            R.id.ll_back_game -> {
                roomInfo?.let { roomInfo ->
                    val roomStatus = roomInfo.getPollingData() ?: return
                    val gameKey = roomInfo.getGameInfo()?.getGame_key()
                    listener?.onBackGame(roomStatus, gameKey)
                }
            }
            R.id.ll_video_play_or_lineup -> {
                roomInfo?.let { roomInfo ->
                    val roomStatus = roomInfo.getPollingData() ?: return
                    val lastStatus = roomStatus.getMy_status()

                    // The listener receives the status from before the tap, because the status is
                    // overwritten with QUEUING only on the next line.
                    listener?.onPlayOrLineupClick(lastStatus)
                    // Marks the object returned by getPollingData as QUEUING right away, ahead of
                    // any server update.
                    roomStatus.setMy_status(LiveUserStatus.QUEUING.code)
                }
            }
        }
    }

    fun setBackgroundVisible(isVisible: Boolean) {
        findViewById<ImageView>(R.id.live_video_background_iv)?.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideControlsTask)
    }

    /**
     * Replaces (does not add to) the top margin with the status bar height; views whose params are
     * not this layout's LayoutParams keep their margin.
     */
    fun applyTopMargin(vararg views: View) {
        val statusBarHeight = ScreenUtil.getStatusBarHeight()
        views.forEach {
            val currentLayoutParams = it.layoutParams
            if (currentLayoutParams is LayoutParams) {
                currentLayoutParams.topMargin = statusBarHeight
            }
        }
    }

    /**
     * Runs when this view is itself inflated from XML; all listener wiring and the first auto-hide
     * countdown happen here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        applyTopMargin(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<LinearLayout>(R.id.ll_video_play_or_lineup),
            findViewById<LinearLayout>(R.id.ll_video_wait_game),
            findViewById<DanmakuView>(R.id.danmu_view)
        )

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_settting).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close_room).setOnClickListener(this)
        findViewById<RadiusTextView>(R.id.ll_switch_game).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_full_video).setOnClickListener(this)
        findViewById<RadiusTextView>(R.id.ll_back_game).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).setOnClickListener(this)

        val danmuCheck = findViewById<CheckBox>(R.id.room_game_player_danmu_check)
        // The stored setting is applied before the listener is attached, so restoring it does not
        // fire onDanmuCheckChanged.
        danmuCheck.isChecked = RoomGameHelper.isRoomGameShowDanmu()
        danmuCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            onDanmuCheckChanged(
                buttonView,
                isChecked
            )
        }

        // Tapping the layout toggles the control panel
        bindClick {
            // A tap shows the panel and starts a fresh 5-second countdown if it is hidden;
            // otherwise it hides the panel at once.
            if (findViewById<ConstraintLayout>(R.id.room_game_video_control_view).visibility == View.GONE) {
                findViewById<ConstraintLayout>(R.id.room_game_video_control_view).visibility = VISIBLE
                findViewById<ImageView>(R.id.live_video_background_layer_iv).visibility = VISIBLE
                restartAutoHide()
                return@bindClick
            }

            findViewById<ConstraintLayout>(R.id.room_game_video_control_view).visibility = GONE
            findViewById<ImageView>(R.id.live_video_background_layer_iv).visibility = GONE
        }

        // Starts the first countdown, so the panel shown after inflation hides itself after 5
        // seconds.
        restartAutoHide()
    }


    fun setListener(listener: LiveControlListener) {
        this.listener = listener
    }

    fun restartAutoHide() {
        // Removing first keeps at most one pending hide, so each call restarts the full 5000 ms
        // window instead of stacking timers.
        removeCallbacks(hideControlsTask)
        postDelayed(hideControlsTask, 5000)
    }

    private fun onDanmuCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Persists the choice, broadcasts it, then notifies the listener, in that order.
        RoomGameHelper.setRoomGameShowDanmu(isChecked)
        RoomGameHelper.postDanmuSwitchEvent(isChecked)
        listener?.onDanmuSwitch(isChecked)
    }

    /**
     * Requires the context to be an AppCompatActivity, because of the hard cast below; the result
     * comes back to that activity under request code 101.
     */
    fun switchGame() {
        roomInfo?.let { roomInfo ->
            val datBean = roomInfo.getPollingData() ?: return
            val intent = Intent(context, ChooseLibraryGameActivity::class.java)
            // The status is passed as its decimal string, e.g. 3 becomes "3".
            intent.putExtra("status", datBean.getMy_status().toString())
            intent.putExtra("cur_game_name", this.roomInfo?.getGameInfo()?.getGame_name())
            intent.putExtra("dowhat", "switchgame")
            (context as AppCompatActivity).startActivityForResult(
                intent,
                101
            )
            listener?.onSwitchGame()
        }
    }

    /**
     * A null bean leaves the views untouched; otherwise it sets the room name, the role-based
     * buttons and the cover background.
     */
    fun setupViews(datBean: RoomInfoResponse.DataBean?) {
        datBean ?: return

        findViewById<TextView>(R.id.tv_room_name).text = datBean.getRoom_name()
        updateButtonsVisibility(datBean.getUser_role())

        datBean.getGame_info()?.getGame_handle_img()?.let { gameCoverUrl ->
            if (gameCoverUrl.isNullOrEmpty()) return
            //房主
            if (datBean.getUser_role() == "2") {
                ImageLoadUtils.load(findViewById<ImageView>(R.id.live_video_background_iv), gameCoverUrl)
            } else {
                // Other roles get the same cover drawn blurred (radius 15, sampling 2) through
                // Glide.
                com.bumptech.glide.Glide.with(context)
                    .load(gameCoverUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(15, 2)))
                    .into(findViewById<ImageView>(R.id.live_video_background_iv))
            }
        }
    }


    /**
     * Role "2" sees both settings and switch game, role "1" sees only settings, and any other role
     * or null sees neither.
     */
    fun updateButtonsVisibility(userRole: String?) {
        findViewById<ImageView>(R.id.iv_settting).visibility =
            if (userRole == "2" || userRole == "1") VISIBLE else GONE
        findViewById<RadiusTextView>(R.id.ll_switch_game).visibility = if (userRole == "2") VISIBLE else GONE
    }

    /**
     * Roles "0" and "1" derive their controls from the room status, and role "2" from its own
     * status; any other role only refreshes button visibility.
     */
    fun updateRoomStatus(userRole: String?, roomStatus: RoomInfoPollingResponse.DataBean?) {
        updateButtonsVisibility(userRole)
        roomStatus ?: return
        val gameStatus = roomStatus.getStatus()
        when (userRole) {
            "0", "1" -> {
                //正在游戏
                if (gameStatus == LiveRoomStatus.PLAYING.code &&
                    (roomStatus.getPlay_game() == 1 || roomStatus.getPlay_game() == 2)
                ) {
                    // Shown only when the room is PLAYING and play_game is 1 or 2, e.g. PLAYING
                    // with play_game 1 shows "back to game" and hides full screen.
                    findViewById<RadiusTextView>(R.id.ll_back_game).visibility = VISIBLE
                    findViewById<ImageView>(R.id.iv_full_video).visibility = GONE
                } else {
                    findViewById<RadiusTextView>(R.id.ll_back_game).visibility = GONE
                    findViewById<ImageView>(R.id.iv_full_video).visibility =
                        if (gameStatus == LiveRoomStatus.PLAYING.code) VISIBLE else GONE
                }

                //挂起状态
                findViewById<TextView>(R.id.room_game_hang_up).visibility =
                    if (gameStatus == LiveRoomStatus.HANG_UP.code) VISIBLE else GONE
                // WAITING and ERROR both show the "host is preparing" hint in place of the play
                // button.
                if (gameStatus == LiveRoomStatus.WAITING.code || gameStatus == LiveRoomStatus.ERROR.code
                ) {
                    findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).visibility = GONE
                    findViewById<LinearLayout>(R.id.ll_video_wait_game).visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_video_wait_game).text = "房主正在准备游戏"
                } else if (gameStatus == LiveRoomStatus.PLAYING.code) {
                    findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).visibility = GONE
                    findViewById<LinearLayout>(R.id.ll_video_wait_game).visibility = GONE
                } else if (gameStatus == LiveRoomStatus.CLOSE.code) {
                    // A closed room shows a toast and exits; the EXIT check below can also call
                    // onExit in the same update.
                    ToastUtils.show(context, "房间已解散")
                    listener?.onExit()
                }

                if (roomStatus.getMy_status() == LiveUserStatus.EXIT.code) {
                    listener?.onExit()
                }
            }

            "2" -> {
                findViewById<ImageView>(R.id.iv_full_video).visibility = GONE
                findViewById<RadiusTextView>(R.id.ll_back_game).visibility =
                    if (roomStatus.getMy_status() == LiveUserStatus.PLAYING.code) VISIBLE else GONE
                // Called with the default queue number 0, so no queue position is shown from this
                // path.
                updateUserStatus(roomStatus.getMy_status())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUserStatus(status: Int, queueNum: Int? = 0) {
        // Uses the role stored in roomInfo, not the role passed to updateRoomStatus, so nothing
        // changes until onRoomDataChanged has run or when that role is not "2".
        val isOwner = roomInfo?.getUserRole() == "2"

        if (!isOwner) return
        val userStatus = LiveUserStatus.fromCode(status)

        when (userStatus) {
            LiveUserStatus.WAITING,
            LiveUserStatus.DISCONNECTING,
            LiveUserStatus.GAME_DISCONNECTING,
            LiveUserStatus.QUEUE_DISCONNECTING,
            -> {
                findViewById<LinearLayout>(R.id.ll_video_wait_game).visibility = GONE
                findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).visibility = VISIBLE

                findViewById<TextView>(R.id.tv_video_tit).text = "开始游戏"
                findViewById<TextView>(R.id.tv_video_lineup_num).visibility = GONE

                isPlaying = false
            }
            LiveUserStatus.PLAYING -> {
                findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).visibility = GONE
                findViewById<LinearLayout>(R.id.ll_video_wait_game).visibility = GONE
                isPlaying = true
            }
            LiveUserStatus.QUEUING -> {
                findViewById<LinearLayout>(R.id.ll_video_wait_game).visibility = GONE

                // A null or 0 queue number means no position is known; e.g. 4 shows "第4位" and the
                // "加速排队" title.
                val changeQueue = queueNum != null && queueNum != 0
                if (changeQueue) {
                    isPlaying = true
                    findViewById<TextView>(R.id.tv_video_tit).text = "加速排队"
                    findViewById<TextView>(R.id.tv_video_lineup_num).text = "第${queueNum}位"
                    findViewById<TextView>(R.id.tv_video_lineup_num).visibility = VISIBLE
                }

                if (!changeQueue && !isPlaying) {
                    findViewById<TextView>(R.id.tv_video_tit).text = "正在排队"
                    findViewById<TextView>(R.id.tv_video_lineup_num).visibility = GONE
                }
                // Stores the current game icon under "game_float_img" on every QUEUING update,
                // even when the icon is null.
                SpUtils.put("game_float_img", roomInfo?.getGameInfo()?.getGame_icon())

                findViewById<LinearLayout>(R.id.ll_video_play_or_lineup).visibility = VISIBLE
            }
            else -> {

            }
        }
    }

    fun share() {
        // Needs both room data and roomInfo; otherwise the tap is ignored.
        val roomInfo = roomInfo ?: return
        val roomData = roomInfo.getRoomData() ?: return
        val key = shareKey
        if (key.isNullOrEmpty()) {
            val gameKey = roomInfo.getGameInfo()?.getGame_key()
            val roomId = roomInfo.getRoomId()

            // The callback caches whatever key comes back, then shares with it; the context must
            // be an Activity for the cast here and below.
            RoomApi.getShareKey(gameKey, roomId) {
                val data = it.getData()
                shareKey = data

                RoomGameApi.shareRoom(context as Activity, roomData, data)
            }
            return
        }

        RoomGameApi.shareRoom(context as Activity, roomData, key)
    }

    fun setDanmuChecked(isChecked: Boolean) {
        findViewById<CheckBox>(R.id.room_game_player_danmu_check).isChecked = isChecked
    }
    /**
     * 更新热度显示
     */
    fun updateHotNum(onlineNum: Int, status: Int) {
        // The count is shown as plain text, and the background image is visible only while the
        // room is WAITING or ERROR.
        findViewById<RadiusTextView>(R.id.tv_hot_num)?.text = onlineNum.toString()
        val isWaitingState =
            status == LiveRoomStatus.WAITING.code || status == LiveRoomStatus.ERROR.code
        setBackgroundVisible(isWaitingState)
    }

    fun releaseVideo() {
        // Destroys the player view; the host calls this when the video is no longer needed.
        getVideoView()?.onDestroy()
    }

    fun closeRoom() {
        roomInfo?.let { roomInfo ->
            val userRole = roomInfo.getUserRole() ?: return
            if (userRole == "2") {
                //房主退出直播
                MessageDialog(
                    context,
                    "结束游戏接力",
                    "结束后将退出游戏接力并解散房间，记得跟观众说再见哦~",
                    "取消",
                    "确定", false, false, object : MessageDialog.EmptyResultCallback() {
                        override fun onOther() {
                            // roomInfo is read again when the user confirms, because it may have
                            // changed while the dialog was open.
                            val roomId = this@LiveVideoControlLayout.roomInfo?.getRoomId() ?: return
                            RoomApi.checkRoomValid(roomId) {
                                // onExit always runs after the check, and LiveEndActivity opens
                                // only when the check reports the room valid.
                                listener?.onExit()
                                if (it) {
                                    LiveEndActivity.startActivity(context, roomId)
                                }
                            }
                        }
                    })
            } else {
                val datBean = roomInfo.getPollingData()
                val playGame = datBean?.getPlay_game()
                // This local flag shadows the field; it is true only when play_game matches the
                // MASTER or SUB_MASTER status.
                val isPlaying = playGame != null && (playGame == LiveGameControlStatus.MASTER.status
						|| playGame == LiveGameControlStatus.SUB_MASTER.status)
                if (isPlaying) {
                    //正在游玩退出接力
                    MessageDialog(
                        context,
                        "结束游戏接力",
                        "结束后将退出游戏接力并退出房间",
                        "取消",
                        "确定", false, false, object : MessageDialog.EmptyResultCallback() {
                            override fun onOther() {
                                RoomApi.checkRoomStatus(
                                    this@LiveVideoControlLayout.roomInfo?.getRoomId()
                                ) {
                                    listener?.onExit()
                                }
                            }
                        })
                } else {
                    // A viewer who is not controlling the game leaves without a dialog.
                    RoomApi.checkRoomStatus(
                        roomInfo.getRoomId()
                    ) {
                        listener?.onExit()
                    }
                }
            }
        }
    }

    fun openFullScreen() {
        roomInfo?.let { roomInfo ->
            val datBean = roomInfo.getPollingData() ?: return
            val userRole = datBean.getUser_role()
            // Only non-"2" roles get the audience full-screen player; this checks the role in the
            // polling data, not the one in RoomDataStore.
            if (userRole != "2") {
                LiveAudienceFullScreenActivity.start(context, LiveAudienceFullScreenParams(
                    datBean.getLive_url(), this.roomInfo?.getRoomData()?.getRoom_name(),
                    datBean.getOnline_user()
                ))
            }
        }
    }

    fun openEditRoom() {
        roomInfo?.let { roomInfo ->
            val activity = context as? AppCompatActivity ?: return
            val pollingData = roomInfo.getPollingData()
            val gameInfo = roomInfo.getGameInfo()

            val intent = Intent(context, CreateRoomActivity::class.java)
            intent.putExtra("type", "update")
            intent.putExtra("roomid", roomInfo.getRoomId())
            intent.putExtra("gamename", gameInfo?.getGame_name())
            // The status and game key extras are added only when polling data exists; the result
            // returns under request code 100.
            pollingData?.let {
                intent.putExtra("status", it.getMy_status().toString())
                intent.putExtra("gamekey", it.getGame_key())
            }
            activity.startActivityForResult(intent, 100)
        }
    }

}
