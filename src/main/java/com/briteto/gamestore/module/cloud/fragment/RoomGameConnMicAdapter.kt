/*
 * Binds a room's mic seat list into fixed-width grid cells and turns taps on those cells into seat
 * actions. The host passes the seats, room id and role through setRoomData. convert then draws
 * each seat's avatar, mute badge, tag icon and name, and attaches a click handler. Depending on
 * seat status and role, a tap leads to lock or unlock calls through a lazily built popup, a mic
 * request, selecting another occupant, or a confirmation to leave the mic. Outcomes go back to the
 * host through MicActionListener.
 */
package com.briteto.gamestore.module.cloud.fragment

import action.ActionItem
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import yf.RoomApi
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.cloud.dialog.GameLiveActionPopup
import com.briteto.gamestore.module.voiceroom.VoiceRoomManager
import com.briteto.gamestore.utils.CommonHelper
import event.ControlEvent
import app.common.ImageLoadUtils
import org.greenrobot.eventbus.EventBus
import utils.SpUtils
import util.DensityUtil
import util.ScreenUtil

class RoomGameConnMicAdapter(
    private val layoutMode: Int = 0,
    private val listener: MicActionListener
) : BaseQuickAdapter<RoomInfoPollingResponse.DataBean.MikeListBean, BaseViewHolder>(R.layout.item_voice_room_section) {

    private var roomId: String? = null
    private var userRole: String? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var userKey: String? = null
    /**
     * Layout mode 0 uses a fixed 53dp cell. Any other mode splits the screen width, minus 20dp,
     * into six cells. For example, on a 1080px screen at density 3: (1080 - 60) / 6 = 170px.
     */
    private val itemWidth = if(layoutMode == 0){
        DensityUtil.dp2px(53f)
    } else{
        (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(20f)) / 6f
    }.toInt()

    /**
     * Built on first use, which only happens on the role "2" branch of a click. The callback reads
     * the seat bean back from ActionItem.data and ignores items that carry anything else.
     */
    private val actionPopup: GameLiveActionPopup by lazy {
        GameLiveActionPopup { action ->
            (action.data as? RoomInfoPollingResponse.DataBean.MikeListBean)?.let { micItem ->
                when (action.type) {
                    // Types 0 and 2 lock or unlock only the tapped seat, using its mike value.
                    // Types 1 and 3 lock or unlock the whole room. These match the items added in
                    // convert.
                    0 -> RoomApi.lockMike(
                        roomId, "lock", micItem.mike
                    )
                    1 -> RoomApi.lockRoom(roomId, "lock")
                    2 -> RoomApi.lockMike(
                        roomId, "unlock", micItem.mike
                    )
                    3 -> RoomApi.lockRoom(roomId, "unlock")
                }
            }
        }.apply {
            // Forwards the dismissal to dismissListener only if one has been assigned.
            setOnDismissListener { dismissListener?.onDismiss() }
        }
    }

    /**
     * Keyed by item.tag. SparseIntArray.get returns 0 for a missing key, so tag 0 and any tag
     * outside 1–6 both resolve to resource 0.
     */
    private val iconResMap = SparseIntArray().apply {
        put(0, 0)
        put(1, R.mipmap.icon_live_mic_user)
        put(2, R.mipmap.icon_room_staff)
        put(3, R.mipmap.icon_room_music)
        put(4, R.mipmap.icon_room_video_1)
        put(5, R.mipmap.icon_room_music_1)
        put(6, R.mipmap.icon_room_mix)
    }

    private val dimTextColor = Color.parseColor("#80FFFFFF")


    override fun convert(helper: BaseViewHolder, item: RoomInfoPollingResponse.DataBean.MikeListBean) {
        helper.itemView.layoutParams.width = itemWidth

        // 头像处理
        helper.getView<ImageView>(R.id.siv_head).apply {
            // Status 1 loads the occupant's head image, passing null when has_user is absent.
            // Status 2 shows the lock icon. Every other status shows the free-seat icon.
            when (item.status) {
                1 -> ImageLoadUtils.loadImage(
                    context, this, item.has_user?.headimg
                )
                2 -> setImageResource(R.mipmap.icon_live_mic_lock_1)
                else -> setImageResource(R.mipmap.icon_live_mic_free)
            }
        }

        // 状态图标处理
        helper.getView<ImageView>(R.id.iv_switch).apply {
            // Statuses 2, 3 and 5 share one badge and 4 has its own. For any other value the badge
            // is hidden, so a recycled cell does not keep a stale icon.
            visibility = when (item.room_user_status) {
                2, 3, 5 -> {
                    setImageResource(R.mipmap.icon_mic_close)
                    View.VISIBLE
                }
                4 -> {
                    setImageResource(R.mipmap.icon_mic_mute)
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }

        helper.getView<ImageView>(android.R.id.icon2).setImageResource(iconResMap.get(item.tag))
        // 文本处理
        helper.getView<TextView>(R.id.tv_name).apply {
            text = item.mike_name
            // Mode 0 uses opaque white. Other modes use white at about half alpha.
            setTextColor(if (layoutMode == 0) Color.WHITE else dimTextColor)
        }

        // 统一点击处理
        helper.itemView.bindClick { v ->
            when {
                // An occupied seat is checked first. For userRole "2", tapping your own seat does
                // nothing. For other roles it offers leaving the mic.
                item.status == 1 -> {
                    if(userRole=="2"){
                        // Seats with a null user_key are ignored as well.
                        item.user_key?.takeIf { it  != getCurrentUserKey()}?.let { listener.onUserSelected(it) }
                    }
                    else{
                        handleMikeClick(item)
                    }

                }
                // For userRole "2", a free seat offers locking and any other non-occupied status
                // offers unlocking.
                userRole=="2"-> actionPopup.show(v,
                    mutableListOf<ActionItem>().apply {
                        if (item.status == 0) {
                            add(ActionItem(0, "锁麦", item))
                            add(ActionItem(1, "一键锁麦", item))
                        }else{
                            add(ActionItem(2, "解麦", item))
                            add(ActionItem(3, "一键解麦", item))
                        }
                    })
                else -> handleBasicMicAction(item)
            }
        }
    }

    fun setRoomData(
        list: List<RoomInfoPollingResponse.DataBean.MikeListBean>?,
        roomId: String?,
        userRole: String?
    ) {
        // Room id and role are stored before setNewData, so the rebind and later clicks use the
        // new values.
        this.roomId = roomId
        this.userRole = userRole
        super.setNewData(list)
    }

    // 首次使用时从本地存储读取当前用户的 user_key 并缓存
    private fun getCurrentUserKey(): String? {
        // Only a non-null value is cached. While storage has no key, every call reads storage
        // again.
        if (userKey == null) {
            userKey = SpUtils.getString("user_key", null)
        }
        return userKey
    }

    /* # 专用处理方法 */
    private fun handleMikeClick(item: RoomInfoPollingResponse.DataBean.MikeListBean) {
        // If both the seat's user_key and the stored key are null, they compare equal, and the
        // seat is treated as the user's own.
        if (item.user_key == getCurrentUserKey()) {
            showCloseMicDialog()
        } else {
            item.user_key?.let { listener.onUserSelected(it) }
        }
    }
    private fun handleBasicMicAction(item: RoomInfoPollingResponse.DataBean.MikeListBean) {
        // Status 0 requests the seat, and 3 is handled like an occupied seat. Other statuses do
        // nothing for roles other than "2".
        when (item.status) {
            0 -> {
                RoomApi.setMicStatus(
                    roomId, item.mike,
                ) {
                    // The host is told only inside the API callback, not when the request is sent.
                    listener.onMicRequested()
                }
            }
            1, 3 -> handleMikeClick(item)
        }
    }

    private fun showCloseMicDialog() {
        CommonHelper.showDialog(
            content = "下麦后，将无法获取游戏控制权，且不可语音发言，是否继续？",
            confirmText = "确定",
            cancelText = "取消",
            onConfirm = {
                EventBus.getDefault().post(ControlEvent(1, null))
                RoomApi.setRoomMaster(roomId,""){
                    VoiceRoomManager.instance.becomeAudience()
                    listener.onMicClosed()
                }
            }
        )
    }

    /**
     * Implemented by the host. onUserSelected always receives a non-null key taken from the tapped
     * seat.
     */
    interface MicActionListener {
        fun onMicRequested()
        fun onUserSelected(userKey: String)
        fun onMicClosed()
    }
}
