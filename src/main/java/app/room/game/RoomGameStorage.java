/*
 * Reads and resets room and game-queue state that is kept as strings in SpUtils preferences, so it
 * survives between screens and launches. The string getters return "" whenever nothing is stored,
 * so callers test for "" rather than null, while getPlayQueueData returns null and parses stored
 * JSON on each call. Both clear methods write "" instead of removing keys, so the getters
 * afterwards return "": clearGameQueue resets only queue-related keys, and clearGameState resets
 * those along with the room, role, game key and other room-game values.
 */
package app.room.game;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;

import com.briteto.gamestore.bean.PlayGameQueueResponse;

public class RoomGameStorage {


    public static String getQueueId() {
        // Using "" as the default and testing for null means the getter never returns null, even
        // if SpUtils hands one back.
        String value = SpUtils.getString("room_game_queue_id", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getScid() {
        String value = SpUtils.getString("room_game_scid", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getCardPos() {
        String value = SpUtils.getString("room_game_card_pos", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getGameKey() {
        String value = SpUtils.getString("room_game_key", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getGameKeyTmp() {
        String value = SpUtils.getString("room_game_key_tmp", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getMemberPos() {
        String value = SpUtils.getString("room_game_menber_pos", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getQueuePos() {
        String value = SpUtils.getString("room_game_queue_pos", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    /**
     * The stored value is JSON and is parsed again on every call; with nothing stored the result
     * is null, so callers must check for it.
     */
    public static PlayGameQueueResponse getPlayQueueData() {
        String value = SpUtils.getString("room_game_play_queue_data", "");
        if (value == null || value.equals("")) {
            return null;
        }

        PlayGameQueueResponse playGameQueueResponse = JsonUtils.fromJson(value, PlayGameQueueResponse.class);

        return playGameQueueResponse;
    }

    public static String getRoomId() {
        String value = SpUtils.getString("room_id", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getRoomUserId() {
        String value = SpUtils.getString("room_game_room_user_id", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getRoomRole() {
        String value = SpUtils.getString("room_role", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getUserGameState() {
        String value = SpUtils.getString("user_game_state", "");
        if (value == null || value.equals("")) {
            return "";
        }
        return value;
    }

    public static String getCurrentActivity() {
        // Only null is tested here, but a stored "" is returned as "" anyway, so the result
        // matches the other getters.
        String value = SpUtils.getString("current_activity", "");
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Leaves room_id, room_role, room_game_key and room_game_room_user_id untouched, so requests
     * that read the room from storage still carry it afterwards.
     */
    public static void clearGameQueue() {
        SpUtils.putString("room_game_queue_id", "");
        SpUtils.putString("game_float_img", "");
        SpUtils.putString("room_game_card_pos", "");
        SpUtils.putString("room_game_menber_pos", "");
        SpUtils.putString("room_game_queue_pos", "");
        SpUtils.putString("room_game_scid", "");
    }

    /**
     * Also resets game_float_img, room_game_free_time, room_game_coin, room_game_diamond and
     * room_game_handle_pos, which no getter here reads.
     */
    public static void clearGameState() {
        SpUtils.putString("user_game_state", "");
        SpUtils.putString("room_id", "");
        SpUtils.putString("room_role", "");
        SpUtils.putString("room_game_key", "");
        SpUtils.putString("room_game_queue_id", "");
        SpUtils.putString("game_float_img", "");
        SpUtils.putString("room_game_room_user_id", "");
        SpUtils.putString("room_game_card_pos", "");
        SpUtils.putString("room_game_menber_pos", "");
        SpUtils.putString("room_game_queue_pos", "");
        SpUtils.putString("room_game_scid", "");
        SpUtils.putString("room_game_free_time", "");
        SpUtils.putString("room_game_coin", "");
        SpUtils.putString("room_game_diamond", "");
        SpUtils.putString("room_game_handle_pos", "");
    }
}
