/*
 * A plain holder that the room delegate fills from the room info and from each poll; it loads
 * nothing itself. The role and the user status prefer the poll's data, so they change as polls
 * arrive. The id, room info, game info and save time change only when they are set. getJoinInfo
 * builds a new join message on each call from the room info and the signed-in user's stored
 * settings.
 */
package roomstore;

import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.module.imsdk.message.LiveRoomMessageBean;
import com.briteto.gamestore.module.live.status.LiveUserStatus;

import utils.SpUtils;

/**
 * What a live room's delegate knows of its room: the id it was opened with, the room info (once
 * loaded) and the latest poll. The room screen's views read it when they are told it changed.
 */
public class RoomDataStore {
    private String roomId;
    private RoomInfoResponse.DataBean roomInfo;
    private RoomInfoPollingResponse.DataBean pollingData;
    private String userRole;
    private RoomInfoResponse.DataBean.GameInfoBean gameInfo;
    private String saveTime;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RoomInfoResponse.DataBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns the same object as getRoomInfo().
     */
    public RoomInfoResponse.DataBean getRoomData() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoResponse.DataBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfoPollingResponse.DataBean getPollingData() {
        return pollingData;
    }

    public void setPollingData(RoomInfoPollingResponse.DataBean pollingData) {
        this.pollingData = pollingData;
    }

    /** The role from the latest poll, else the one the room info gave ("2" is the owner). */
    public String getUserRole() {
        // A poll with a null role falls back to the stored one. With "1" stored, a poll role of
        // "2" gives "2", and a null poll role gives "1".
        if (pollingData != null && pollingData.getUser_role() != null) {
            return pollingData.getUser_role();
        }
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public RoomInfoResponse.DataBean.GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(RoomInfoResponse.DataBean.GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /** The save state (save_time) of the room's game, as the room info gave it. */
    public String getStoredState() {
        return saveTime;
    }

    /** The user's own state in the room from the latest poll (my_status); null before the first poll. */
    public LiveUserStatus getUserStatus() {
        return pollingData == null ? null : LiveUserStatus.Companion.fromCode(pollingData.getMy_status());
    }

    /** The room message that tells the group this user came in (action 1). */
    public LiveRoomMessageBean getJoinInfo() {
        // A new message on each call, so a caller's changes to it never reach the store.
        LiveRoomMessageBean bean = new LiveRoomMessageBean();
        bean.setAction(1);
        // The acting user's key comes from the settings store, with null as the default.
        bean.setActionUserId(SpUtils.getString("user_key", null));
        // Without room info or its master info, the anchor id stays unset and the group id is
        // null. The message is complete only once the room info is loaded.
        if (roomInfo != null && roomInfo.getMaster_info() != null) {
            bean.setAnchorUserId(roomInfo.getMaster_info().getUser_key());
        }
        // An unset nickname leaves the text with an empty name in front of it.
        bean.setText(SpUtils.getString("nick_name", "") + " 进入了房间");
        bean.set_groupId(roomInfo == null ? null : roomInfo.getIm_group_num());
        return bean;
    }
}
