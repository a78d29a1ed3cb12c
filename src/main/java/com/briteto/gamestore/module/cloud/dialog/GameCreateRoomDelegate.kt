/*
 * Handles room info for a room that has just been created, with no RoomView. It stores the room
 * id, role, handle position, game details and room user id through SpUtils. When asked to join, it
 * also enters the room's IM group and voice room, then passes the room data to onRoomCreated.
 * isPollingEnabled returns false.
 */
package com.briteto.gamestore.module.cloud.dialog

import androidx.fragment.app.FragmentActivity
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.live.LiveManager
import utils.SpUtils

class GameCreateRoomDelegate(
        activity: FragmentActivity, roomId: String?,
        private val onRoomCreated: (bean: RoomInfoResponse.DataBean) -> Unit
) : RoomLiveDelegate(activity, null, roomId) {

    override fun onRoomInfoPolled(infoData: RoomInfoPollingResponse) {
        SpUtils.put("room_id",roomId)
        infoData.data?.let {
            SpUtils.put("room_role",it.user_role)
            SpUtils.put("room_game_handle_pos",it.my_handle_pos.toString())
        }
    }

    override fun onRoomInfoLoaded(result: RoomInfoResponse, shouldJoin: Boolean) {
        result.data?.let {
            if (shouldJoin) {
                // 房间IM群聊
                it.im_group_num?.let { groupId ->
                    LiveManager.getInstance().joinRoom(groupId, groupChatEventListener)
                }
                // 加入语音房
                if (it.user_role != "2" && it.joinVoiceRoom == 1) {
                    // Role "2" never connects voice. For example, role "1" with joinVoiceRoom 1
                    // connects, and the same role with joinVoiceRoom 0 does not.
                    connectVoice(it.user_role)
                }
            }
            // 存储游戏信息
            it.game_info?.let { game ->
                SpUtils.put("room_game_key",game.game_key)
                SpUtils.put("room_game_id",game.gid)
                SpUtils.put("game_float_img",game.game_icon)
            }
            SpUtils.put("room_game_room_user_id",it.room_user_id.toString())
            // Runs whether or not shouldJoin is true, but only when data is non-null, and after
            // every SpUtils write, so the callback can read the stored values.
            onRoomCreated(it)
        }
    }

    override fun isPollingEnabled(): Boolean = false
}
