/*
 * Shows a half-screen panel docked at the start edge for creating a room from a name and an
 * optional password. Pressing create runs the check request, then the create request. It then
 * registers a GameCreateRoomDelegate for the new room id, which dismisses the dialog and passes
 * the room data to callback once it loads. The creating flag blocks repeat taps while requests are
 * in flight and is cleared on each failure callback and when the fragment is detached between
 * steps. Build it with newInstance so the game id and sc id arguments exist.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import click.bindClick
import com.android.common.widget.radius.RadiusConstraintLayout
import com.android.common.widget.radius.RadiusTextView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.live.RoomGameHelper
import yf.RoomApi
import util.DensityUtil
import util.ScreenUtil
import roomui.WindowConfig
import utils.ToastUtils

class GameCreateRoomDialogFragment() : BaseDialogFragment() {
    companion object {
        /**
         * gameId may be null and is passed as is to createRoom. scId is read back and reported
         * only after a successful create.
         */
        fun newInstance(gameId: String?, scId: Int): GameCreateRoomDialogFragment {
            val args = Bundle()
            args.putString("extra_game_id", gameId)
            args.putInt("extra_sc_id", scId)
            val fg = GameCreateRoomDialogFragment()
            fg.arguments = args
            return fg
        }
    }

    /**
     * Read once from arguments. It is null when the fragment was built without newInstance.
     */
    private val gameId by lazy { arguments?.getString("extra_game_id") }
    /**
     * Invoked with the loaded room data after the delegate reports back. Set it before the user
     * can press create.
     */
    var callback: ((bean: RoomInfoResponse.DataBean) -> Unit)? = null
    private var creating = false

    override fun createWindowParams(): WindowConfig {
        // Full height and content width, docked at the start. Background color 0 is transparent
        // and dimAmount 0f leaves the content behind undarkened.
        return WindowConfig(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT,
                backgroundColor = 0,
                gravity = Gravity.START,
                dimAmount = 0f
        )
    }

    override fun getLayoutId(): Int = R.layout.room_halfscreen_view_live_create_room

    override fun setupViews() {
        val root = requireView().findViewById<RadiusConstraintLayout>(R.id.game_live_create_room_root)
        // Padding and width both grow by leftInset, so the content area stays 280dp wide after it
        // is shifted right.
        root.setPadding(ScreenUtil.leftInset(), 0, 0, 0)
        val lp = root.layoutParams
        if (lp is FrameLayout.LayoutParams) {
            lp.width = DensityUtil.dp2px(280f) + ScreenUtil.leftInset()
        }
        requireView().findViewById<ImageView>(R.id.game_live_create_room_close).bindClick {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RadiusTextView>(R.id.game_live_create_room_create).bindClick {
            createRoom()
        }

    }

    /**
     * 创建房间
     */
    fun createRoom() {
        val roomNameEt = requireView().findViewById<EditText>(R.id.game_live_create_room_name)
        val roomName = roomNameEt.text.toString().trim()
        // A name of only spaces trims to empty, shows the toast and sends no request.
        if (TextUtils.isEmpty(roomName)) {
            ToastUtils.show(requireContext(), "请输入房间名")
            return
        }
        // The name check comes first, so a repeat tap with an empty name still shows the toast.
        if (creating) {
            return
        }
        creating = true
        RoomApi.instance.checkBeforeInRoomOrCreateRoom(0, 2, check@{ indexBean ->
            if (!isAdded || view == null) {
                creating = false
                return@check
            }
            val roomPwdEt = requireView().findViewById<EditText>(R.id.game_live_create_room_pwd)
            // The password is read when the check answers, not when create was pressed. An empty
            // password is sent as is.
            val password = roomPwdEt.text.toString().trim()
            RoomApi.instance.createRoom(gameId, roomName, password, create@{ bean ->
                if (!isAdded) {
                    creating = false
                    return@create
                }
                // 保存房间密码
                RoomGameHelper.setCreateRoomPassword(password)
                // A missing extra or missing arguments both give 0.
                val scId = arguments?.getInt("extra_sc_id", 0) ?: 0
                RoomApi.instance.reportScId(scId)
                @Suppress("LeakingThis")
                GameCreateRoomDelegate(requireActivity(), bean.room_id.toString(), onRoomCreated = {
                    dismissAllowingStateLoss()
                    creating = false
                    callback?.invoke(it)
                }).registerLifecycle()
                // The flag is cleared as soon as the delegate is registered, not when it reports
                // back. The onRoomCreated lambda clears it again.
                creating = false
            }, {
                creating = false
            })
        }, {
            creating = false
        })
    }

}
