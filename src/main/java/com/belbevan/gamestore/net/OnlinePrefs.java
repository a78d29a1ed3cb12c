/*
 * Holds the server URL, room id and sn_user_id passed to WebSocketRoomClient, and derives uid from
 * MD5.getMD5Str of the device IMEI returned by CommonUtil.getIMEI.
 */
package com.belbevan.gamestore.net;

import android.content.Context;

import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.MD5;

/**
 * Struct holding the connection parameters of an online room.
 */
public class OnlinePrefs {
    public String msUrl;
    public String room_id;
    public String uid;
    public String sn_user_id;

    public OnlinePrefs(Context context,String msUrl, String room_id, String sn_user_id) {
        this.msUrl = msUrl;
        this.room_id = room_id;
        this.sn_user_id = sn_user_id;
        this.uid = MD5.getMD5Str(CommonUtil.getIMEI(context));
    }
}
