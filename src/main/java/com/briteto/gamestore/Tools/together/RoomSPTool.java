/*
 * Reads and clears room, queue and in-game state kept as strings under fixed SpUtils keys. Each
 * getter reads one key with "" as the default and turns null into "". Two getters differ: the
 * queue snapshot is parsed from JSON, and the handle position is parsed to an int. The clear
 * methods write "" instead of removing keys, so after a clear the getters return their empty
 * forms: "" for strings, null for the snapshot and 0 for the handle position.
 */
package com.briteto.gamestore.Tools.together;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;
import com.briteto.gamestore.bean.PlayGameQueueResponse;

/**
 * Static accessors for room and queue state kept as strings through SpUtils. Missing or empty
 * values read back as "", so callers test for emptiness, never for null.
 */
public class RoomSPTool {

    /**
     * Despite the variable name, this reads the room_game_key entry; the room id itself is under
     * room_id and is read by getRoomId.
     */
    public static String getRoomGameKey() {
        String roomId = SpUtils.getString("room_game_key", "");
        // The null check also covers a null coming back from SpUtils, even though "" is passed as
        // the default.
        if (roomId == null || roomId.equals("")) {
            return "";
        }
        return roomId;
    }
    /**
     * 获取游戏中的玩法队列id
     */
    public static String getRoomQueueId() {
        String roomQueueId = SpUtils.getString("room_game_queue_id", "");
        if (roomQueueId == null || roomQueueId.equals("")) {
            return "";
        }
        return roomQueueId;
    }

    /**
     * 获取房间id
     */
    public static String getRoomId() {
        String roomId = SpUtils.getString("room_id", "");
        if (roomId == null || roomId.equals("")) {
            return "";
        }
        return roomId;
    }

    /**
     * 获取房间玩家id
     */
    public static String getRoomUserId() {
        String userId = SpUtils.getString("room_game_room_user_id", "");
        if (userId == null || userId.equals("")) {
            return "";
        }
        return userId;
    }

    /**
     * 获取身份
     */
    public static String getRoomRole() {
        String role = SpUtils.getString("room_role", "");
        if (role == null || role.equals("")) {
            return "";
        }
        return role;
    }

    /**
     * 获取排队位置
     */
    public static String getRoomGameQueuePos() {
        String pos = SpUtils.getString("room_game_queue_pos", "");
        if (pos == null || pos.equals("")) {
            return "";
        }
        return pos;
    }

    /**
     * 获取游戏位置
     */
    public static String getRoomGameMenberPos() {
        String pos = SpUtils.getString("room_game_menber_pos", "");
        if (pos == null || pos.equals("")) {
            return "";
        }
        return pos;
    }
    /**
     * Cleared by both clearRoomAllData and clearRoomQueueData.
     */
    public static String getRoomGameCardPos() {

        String pos = SpUtils.getString("room_game_card_pos", "");
        if (pos == null || pos.equals("")) {
            return "";
        }
        return pos;
    }

    /**
     * Cleared by both clearRoomInsideData and clearRoomAllData, together with room_id and
     * room_role.
     */
    public static String getUserState() {

        String state = SpUtils.getString("user_game_state", "");
        if (state == null || state.equals("")) {
            return "";
        }
        return state;
    }

    public static String getRoomGameHasControl() {
        String has = SpUtils.getString("room_game_has_control", "");
        if (has == null || has.equals("")) {
            return "";
        }
        return has;
    }

    public static String getRoomGameScId() {
        String scId = SpUtils.getString("room_game_scid", "");
        if (scId == null || scId.equals("")) {
            return "";
        }
        return scId;
    }

    /**
     * Unlike the other getters, this returns null rather than "" when nothing is stored, so
     * callers must null-check. Otherwise the stored JSON string is deserialized on each call.
     */
    public static PlayGameQueueResponse getPlayGameQueueResponse()
    {
        String data = SpUtils.getString("room_game_play_queue_data", "");
        if (data == null || data.equals(""))
        {
            return null;
        }
        else {
            return JsonUtils.fromJson(data,PlayGameQueueResponse.class);
        }
    }

    public static String getRoomGameGameId() {
        String gameId = SpUtils.getString("room_game_id", "");
        if (gameId == null || gameId.equals("")) {
            return "";
        }
        return gameId;
    }

    /**
     * 获取游戏临时秘钥
     */
    public static String getRoomGameKeyTmp() {
        String key = SpUtils.getString("room_game_key_tmp", "");
        if (key == null || key.equals("")) {
            return "";
        }
        return key;
    }

    /**
     * 获取手柄位置
     */
    public static int getRoomGameHandlePos() {
        String handle = SpUtils.getString("room_game_handle_pos", "");
        // An empty value or "0" returns 0 without parsing. Any other value goes through
        // Integer.valueOf and is unboxed, e.g. "2" yields 2, while non-numeric text such as "A"
        // throws NumberFormatException.
        if (handle == null || handle.equals("")||handle.equals("0")) {
            return 0;
        }
        else {
            return Integer.valueOf(handle);
        }
    }

    /**
     * current_activity, ms_limit_url and room_game_online_num are not reset by any clear method in
     * this class.
     */
    public static String getCurrentActivtiy() {
        String activity = SpUtils.getString("current_activity", "");
        return activity != null ? activity : "";
    }

    /**
     * 麦序URL
     */
    public static String getMsLimitUrl() {
        String url = SpUtils.getString("ms_limit_url", "");
        if (url == null || url.equals("")) {
            return "";
        }
        return url;
    }

    public static String getRoomOnlineNum() {
        String num = SpUtils.getString("room_game_online_num", "");
        if (num == null || num.equals("")) {
            return "";
        }
        return num;
    }

    /**
     * 清理所有房间信息
     */
    public static void clearRoomAllData() {
        // Covers every key that clearRoomInsideData and clearRoomQueueData reset, plus the
        // free-time, coin, diamond, handle, snapshot, control, game-id and temporary-key entries.
        // Afterwards getRoomGameHandlePos returns 0 and getPlayGameQueueResponse returns null.
        SpUtils.putString("user_game_state", "");
        SpUtils.putString("room_id", "");
        SpUtils.putString("room_role", "");
        SpUtils.putString("room_game_key", "");
        SpUtils.putString("room_game_queue_id", "");
        SpUtils.putString("game_float_img", "");
        SpUtils.putString("room_game_room_user_id", "");

        SpUtils.putString("room_game_card_pos", "");//小卡位置
        SpUtils.putString("room_game_menber_pos", "");//游戏位置
        SpUtils.putString("room_game_queue_pos", "");//排队位置
        SpUtils.putString("room_game_scid", "");//排队ID
        SpUtils.putString("room_game_free_time", "");//免费时长
        SpUtils.putString("room_game_coin", "");//金币
        SpUtils.putString("room_game_diamond", "");//钻石
        SpUtils.putString("room_game_handle_pos", "");//手柄位置
        SpUtils.putString("room_game_play_queue_data", "");
        SpUtils.putString("room_game_has_control", "");
        SpUtils.putString("room_game_id", "");
        SpUtils.putString("room_game_key_tmp", "");
    }

    public static void clearRoomInsideData() {
        // Resets only the room membership fields (state, room id, role) and leaves the queue and
        // game fields as they are.
        SpUtils.putString("user_game_state", "");
        SpUtils.putString("room_id", "");
        SpUtils.putString("room_role", "");
    }

    public static void clearRoomQueueData() {
        // Resets queue and seat data but keeps the handle position, the queue snapshot, the
        // control flag and room_game_key, which only clearRoomAllData resets.
        SpUtils.putString("room_game_queue_id", "");
        SpUtils.putString("game_float_img", "");
        SpUtils.putString("room_game_card_pos", "");//小卡位置
        SpUtils.putString("room_game_menber_pos", "");//游戏位置
        SpUtils.putString("room_game_queue_pos", "");//排队位置
        SpUtils.putString("room_game_scid", "");//排队ID
    }
}
