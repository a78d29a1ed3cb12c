/*
 * Forwards each polled room info to the RoomView. When shouldJoin is true and the room has an IM
 * group, it registers groupChatEventListener on that group with LiveManager.addListener. The room
 * id comes from params and is null when params is null.
 */
package com.briteto.gamestore.module.cloud.dialog

import androidx.fragment.app.FragmentActivity
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.cloud.CloudGameLiveParams
import com.briteto.gamestore.module.live.LiveManager
import roomview.RoomView

class GameLiveDelegate(
    activity: FragmentActivity,
    private val roomView: RoomView,
    params: CloudGameLiveParams?
) : RoomLiveDelegate(activity, roomView, params?.roomId) {

    override fun onRoomInfoPolled(infoData: RoomInfoPollingResponse) {
        roomView.onRoomPolling(infoData)
    }

    override fun onRoomInfoLoaded(result: RoomInfoResponse, shouldJoin: Boolean) {
        result.data?.let {
            // Results that should not be joined are ignored entirely.
            if (!shouldJoin) {
                return
            }
            // 房间IM群聊
            it.im_group_num?.let { groupId ->
                LiveManager.getInstance().addListener(groupId, groupChatEventListener)
            }
        }
    }
}
