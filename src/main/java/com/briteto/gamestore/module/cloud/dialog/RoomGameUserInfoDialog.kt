/*
 * Shows a fixed-height panel with another room member's profile and, depending on userRole,
 * roomType and the member's game state, buttons to follow, chat, remove from the mic, give or take
 * back game control, and open an action menu. setupViews wires the control buttons and starts a
 * detail request. Only when that request returns with the view still alive does bindUserInfo fill
 * the avatar, name and ID and decide which buttons show. The control and mic actions dismiss the
 * dialog from their callbacks, and the action popup writes its mic choice back into
 * selectedMicStatus.
 */
package com.briteto.gamestore.module.cloud.dialog

import app.dialog.MessageDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import yf.RoomApi
import click.bindClick
import com.android.common.widget.radius.RadiusConstraintLayout
import com.android.common.widget.radius.RadiusImageView
import com.tencent.qcloud.tuicore.TUICore
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.module.live.RoomGameUserActionPopup
import com.briteto.gamestore.module.live.status.LiveRoomStatus
import util.DensityUtil
import app.common.ImageLoadUtils
import popup.PopupListener
import utils.SpUtils
import roomui.WindowConfig

class RoomGameUserInfoDialog : BaseDialogFragment() {
    /**
     * Copied from play_game in bindUserInfo. The menu button is bound only there, so the lazily
     * built actionPopup always sees this value; later changes do not reach a popup that already
     * exists.
     */
    private var playGame = 0
    /**
     * Read once from the arguments set by newInstance. If it is null, every API call gets null
     * room and user IDs, and every roomType or userRole branch is skipped.
     */
    private val params: RoomUserInfoParams? by lazy {
        arguments?.getParcelable(EXTRA_PARAMS)
    }

    // 为空时下次访问会重新读取
    private var mUserKey: String? = null
        get() {
            if (field == null) {
                // Compared with the detail's user_key in bindUserInfo to spot that the profile is
                // the current user's own.
                field = SpUtils.getString("user_key", null)
            }
            return field
        }

    /**
     * Built on the first showActionMenu call with the room, user and playGame values current at
     * that moment, then reused. Closing or cancelling the popup also dismisses this dialog.
     */
    private val actionPopup by lazy {
        RoomGameUserActionPopup(requireContext(), params?.roomId, params?.userId, playGame).apply {
            listener = object : PopupListener {
                override fun onPopupClosed() {
                    dismissAllowingStateLoss()
                }

                override fun onPopupCancelled() {
                    dismissAllowingStateLoss()
                }

                override fun onMicStatusSelected(status: Int) {
                    // Kept so that a reopened menu shows the last chosen status instead of the
                    // server's mike_status.
                    selectedMicStatus = status
                }
            }

        }
    }
    /**
     * -1 means no choice has been made yet; showActionMenu then seeds it from the detail's
     * mike_status.
     */
    private var selectedMicStatus = -1

    companion object {
        private const val EXTRA_PARAMS = "extra_params"

        /**
         * Params travel in the argument Bundle, so the fragment keeps them when it is recreated. A
         * null params is stored as is and read back as null.
         */
        fun newInstance(params: RoomUserInfoParams?): RoomGameUserInfoDialog {
            return RoomGameUserInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_PARAMS, params)
                }
            }
        }
    }

    override fun createWindowParams(): WindowConfig {
        // Full width with a fixed 250dp height, converted to pixels for the current screen
        // density.
        return WindowConfig(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(250f)
        )
    }

    override fun getLayoutId(): Int = R.layout.layout_room_user_info_dialog

    override fun shouldHideStatusBar(): Boolean = false

    override fun setupViews() {
        val rootView = requireView().findViewById<FrameLayout>(R.id.room_game_user_info_root)
        bindClick(rootView) {
            dismissAllowingStateLoss()
        }
        // 设置主控制人
        val giveMainControlTv = requireView().findViewById<TextView>(R.id.room_game_user_info_give_main_control)
        bindClick(giveMainControlTv) {
            giveMainControl()
        }

        // 设置辅控制人
        val giveDeputyControlTv = requireView().findViewById<TextView>(R.id.room_game_user_info_give_deputy_control)
        bindClick(giveDeputyControlTv) {
            giveSubMasterControl()
        }
        val recoveryControlTv = requireView().findViewById<TextView>(R.id.room_game_user_info_recovery_control)
        bindClick(recoveryControlTv) {
            // The dialog closes only when the helper invokes this callback.
            RoomGameHelper.takeBackGameControl(params?.roomId, params?.userId) {
                dismissAllowingStateLoss()
            }
        }

        // The response can arrive after the dialog's view is destroyed. The view != null check
        // keeps bindUserInfo from calling requireView in that case, and a null detail leaves the
        // layout's default state.
        RoomApi.getUserInfoDetail(params?.roomId, params?.userId) { userInfoDetail ->
            userInfoDetail?.takeIf { view != null }?.apply {
                bindUserInfo(userInfoDetail)
            }
        }
    }

    private fun followUser() {
        // The button follows the action the server reports instead of flipping locally. "follow"
        // and "each_follow" show the followed state and "cancel" shows unfollowed. Any other or
        // null action, or a reply that arrives after the view is gone, leaves the button
        // unchanged.
        RoomApi.followOrCancelPeople(params?.roomId, params?.userId) { response ->
            when (response?.takeIf { view != null }?.action) {
                "follow", "each_follow" -> {
                    setFollowButton(true)  //关注
                }
                "cancel" -> {
                    setFollowButton(false)  //取消关注
                }
            }
        }
    }

    private fun giveMainControl() {
        RoomGameHelper.giveMasterControl(params?.roomId, params?.userId) {
            dismissAllowingStateLoss()
        }
    }

    private fun giveSubMasterControl() {
        RoomGameHelper.giveSubMasterControl(context, params?.roomId, params?.userId,) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Used only for userRole "2". It shows the bottom group and the menu button, and shows
     * remove-mic only when connMike is 1. In roomType 1, gameFlag 0 in a PLAYING room shows
     * give-main, plus give-deputy unless the game is stand-alone. gameFlag 1 or 2 shows only
     * recovery, and gameFlag 4 or a room that is not PLAYING hides all three. Other roomType or
     * gameFlag values leave the control buttons as the layout set them.
     */
    private fun updateControlButtons(connMike: Int, gameFlag: Int) {
        requireView().findViewById<RadiusConstraintLayout>(R.id.room_game_user_info_bottom_group)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.room_game_user_info_more_action).visibility = View.VISIBLE
        val removeMicTv = requireView().findViewById<TextView>(R.id.room_game_user_info_remove_mic)
        removeMicTv.visibility = if (connMike == 1) View.VISIBLE else View.GONE
        when (params?.roomType) {
            1 -> {
                when (gameFlag) {
                    0 -> {
                        // 判断房间是否开播中
                        if (params?.roomStatus == LiveRoomStatus.PLAYING.code) {
                            val isBoolean = params?.isStandAloneGame ?: false
                            // 单机游戏不显示赋予副控
                            requireView().findViewById<TextView>(R.id.room_game_user_info_give_deputy_control)
                                .visibility =
                                if (isBoolean) View.GONE else View.VISIBLE
                            requireView().findViewById<TextView>(R.id.room_game_user_info_give_main_control).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.room_game_user_info_recovery_control).visibility =
                                View.GONE
                        } else {
                            hideControlButtons()
                            // With the control buttons hidden, a visible remove-mic button is set
                            // to a fixed 112dp width.
                            if (removeMicTv.visibility == View.VISIBLE) {
                                (removeMicTv.layoutParams as? ConstraintLayout.LayoutParams)?.width =
                                    DensityUtil.dpToPx(112f)
                            }
                        }
                    }
                    1, 2 -> {
                        hideControlButtons()
                        requireView().findViewById<TextView>(R.id.room_game_user_info_recovery_control)
                            .visibility = View.VISIBLE
                    }
                    4 -> {
                        hideControlButtons()
                        if (removeMicTv.visibility == View.VISIBLE) {
                            (removeMicTv.layoutParams as? ConstraintLayout.LayoutParams)?.width =
                                DensityUtil.dpToPx(112f)
                        }
                    }
                }
            }

            3 -> {
                // Room type 3 never offers control transfer. The 112dp width is applied here even
                // when remove-mic is hidden.
                hideControlButtons()
                (removeMicTv.layoutParams as? ConstraintLayout.LayoutParams)?.width =
                    DensityUtil.dpToPx(112f)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun bindUserInfo(userInfoDetail: RoomGameUserInfoDetailResponse.DataBean) {
        // Stored before any button is bound, so the popup built later in showActionMenu gets this
        // value.
        playGame = userInfoDetail.play_game
        val followTv = requireView().findViewById<TextView>(R.id.room_game_user_info_follow)
        // 设置关注按钮状态

        setFollowButton(userInfoDetail.is_follow == 1)

        bindClick(followTv) {
            followUser() //关注
        }

        // 查看自己时隐藏关注和私聊
        requireView().findViewById<TextView>(R.id.room_game_user_info_follow).visibility =
            if (mUserKey == userInfoDetail.user_key) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.room_game_user_info_chat).visibility =
            if (mUserKey == userInfoDetail.user_key) View.GONE else View.VISIBLE

        // 设置私聊按钮
        val chatIcon = requireView().findViewById<ImageView>(R.id.room_game_user_info_chat)
        bindClick(chatIcon) {
            openChat(userInfoDetail.user_key, userInfoDetail.nickname)
        }

        // 移麦按钮
        val removeMicTv = requireView().findViewById<TextView>(R.id.room_game_user_info_remove_mic)
        bindClick(removeMicTv) {
            // Passes play_game rather than mic status, so removeUserMic can ask for confirmation
            // while the user holds a game state of 1 or 2.
            removeUserMic(userInfoDetail.play_game)
        }

        // 操作菜单按钮
        val moreActionIcon = requireView().findViewById<ImageView>(R.id.room_game_user_info_more_action)
        bindClick(moreActionIcon) {
            // showActionMenu uses this server status only while no status has been chosen in the
            // popup.
            showActionMenu(it, userInfoDetail.mike_status.toInt())
        }

        // 加载头像
        ImageLoadUtils.loadImage(
            context,
            requireView().findViewById<RadiusImageView>(R.id.room_game_user_info_avatar),
            userInfoDetail.headimg
        )

        // 绑定用户信息
        requireView().findViewById<TextView>(R.id.room_game_user_info_name).text = userInfoDetail.nickname
        requireView().findViewById<TextView>(R.id.room_game_user_info_id).text = "ID：${userInfoDetail.user_key}"
        // "0" hides the bottom group and the menu. "1" hides the menu when the target is_master is
        // 1, never shows control buttons, and keeps the bottom group only for a connected user's
        // remove-mic button. "2" goes through updateControlButtons. Any other value leaves the
        // bottom area as the layout defines it.
        when (params?.userRole) {
            "0" -> {
                hideBottomGroup()
                requireView().findViewById<ImageView>(R.id.room_game_user_info_more_action).visibility =
                    View.GONE
            }
            "1" -> {
                requireView().findViewById<ImageView>(R.id.room_game_user_info_more_action).visibility =
                    if (userInfoDetail.is_master == 1) View.GONE else View.VISIBLE
                hideControlButtons()
                if (userInfoDetail.conn_mike == 1) {
                    val removeMicTv = requireView().findViewById<TextView>(R.id.room_game_user_info_remove_mic)
                    (removeMicTv.layoutParams as? ConstraintLayout.LayoutParams)?.width =
                        DensityUtil.dpToPx(112f)
                    removeMicTv.visibility = View.VISIBLE
                    requireView().findViewById<RadiusConstraintLayout>(R.id.room_game_user_info_bottom_group)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.room_game_user_info_remove_mic).visibility =
                        View.GONE
                    hideBottomGroup()
                }
            }
            "2" -> {
                updateControlButtons(userInfoDetail.conn_mike, userInfoDetail.play_game)
            }
        }
    }

    private fun hideControlButtons() {
        requireView().findViewById<TextView>(R.id.room_game_user_info_give_main_control).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.room_game_user_info_give_deputy_control).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.room_game_user_info_recovery_control).visibility =
            View.GONE
    }

    private fun hideBottomGroup() {
        requireView().findViewById<RadiusConstraintLayout>(R.id.room_game_user_info_bottom_group).visibility =
            View.GONE
    }

    private fun showActionMenu(anchor: View?, micStatus: Int) {
        // The server status is used only once; after that the popup's own selection wins.
        if (selectedMicStatus == -1) {
            selectedMicStatus = micStatus
        }

        // actionPopup is evaluated before the anchor check, so a null anchor still builds the
        // popup but returns without showing it.
        actionPopup.showActionMenu(anchor ?: return, selectedMicStatus, params?.userRole)
    }

    private fun removeUserMic(status: Int) {
        // For play_game 1 or 2, a MessageDialog is constructed with a warning, and setRoomMaster
        // runs only from its onOther callback. The other callbacks keep EmptyResultCallback's
        // behaviour and leave this dialog open.
        if (status == 1 || status == 2) {
            MessageDialog(requireContext(), "温馨提示", "该用户正在游戏，继续移麦将收回该用户游戏控制权，是否继续？", "取消", "确定", false, false, object : MessageDialog.EmptyResultCallback() {
                override fun onOther() {
                    RoomApi.setRoomMaster(params?.roomId, params?.userId) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        } else {
            // Any other play_game value calls setRoomMaster directly, without asking.
            RoomApi.setRoomMaster(params?.roomId, params?.userId) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The followed state shows its text with no start icon, and the unfollowed state shows the
     * follow icon. Passing null as drawableStart clears an icon set earlier.
     */
    private fun setFollowButton(isFollow: Boolean) {
        val followTv = requireView().findViewById<TextView>(R.id.room_game_user_info_follow)
        val drawableStart =
            if (isFollow) null else followTv.resources.getDrawable(R.mipmap.room_user_info_follow)
        if (isFollow) {
            followTv.text = "已关注"
        } else {
            followTv.text = "关注"
        }
        followTv.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
    }

    /**
     * Opens the chat screen through TUICore by its registered name, as a one-to-one conversation.
     * chatId is the detail's user_key, not params.userId.
     */
    private fun openChat(chatId: String?, chatName: String?) {
        val bundle = Bundle().apply {
            putString("chatId", chatId)  // 用户ID
            putString("chatName", chatName)  // 用户名称
            putInt("chatType", com.tencent.imsdk.v2.V2TIMConversation.V2TIM_C2C)  // 单聊类型
        }
        TUICore.startActivity(requireActivity(), "ChatActivity", bundle, 0)
    }
}
