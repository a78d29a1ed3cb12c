/*
 * Read-only holder for the room join details parsed from the page's JSON. Ints read 0, and the
 * strings and the decode strategy read null, when the JSON omits them.
 */
package com.briteto.roamtool.bean;

import com.briteto.gamestore.bean.game.ConversationInfoBean;

/**
 * What the portal page hands over to join a game room: the room, the player's place in it, the
 * room owner's device, the play configuration, the game and how to decode its stream.
 */
public class JoinGameRoomBean {
    private int room_id;
    private int room_user_id;
    private int master_device_id;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String play_config;
    private String game_name;
    /**
     * Shares its type with ConversationInfoBean, so changing that class changes how this field is
     * parsed.
     */
    private ConversationInfoBean.DecodeStrategyBean decode_strategy;

    public int getRoom_id() {
        return room_id;
    }

    public int getRoom_user_id() {
        return room_user_id;
    }

    public int getMaster_device_id() {
        return master_device_id;
    }

    public String getPlay_config() {
        return play_config;
    }

    public String getGame_name() {
        return game_name;
    }

    public ConversationInfoBean.DecodeStrategyBean getDecode_strategy() {
        return decode_strategy;
    }
}
