/*
 * Game-control message. parseJsonData and append2Json map the same eight keys on top of the base
 * group_id. action and handle_position are ints that default to 0 when they are absent, and text
 * is the string the chat list shows.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveGameControlMsg")
class LiveGameControlMessageBean : CustomMessageBean() {
    var action = 0
    var text: String? = null //消息内容
    var actionUserId: String? = null //发起者用户ID
    var anchorUserId: String? = null //主播ID
    var gameKey: String? = null //游戏标识
    var roomId: String? = null //房间ID
    var roomUserId: String? = null //房间用户ID
    var handlePosition = 0

    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        action = json.optInt("action", 0)
        text = json.optString("text")
        // Each optString turns a missing key into an empty string, so these string fields are
        // non-null after parsing.
        actionUserId = json.optString("action_userId")
        anchorUserId = json.optString("anchor_userId")
        gameKey = json.optString("game_key")
        roomId = json.optString("room_id")
        roomUserId = json.optString("room_user_id")
        handlePosition = json.optInt("handle_position", 0)
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        json.put("action", action)
        json.put("text", text)
        json.put("action_userId", actionUserId)
        json.put("anchor_userId", anchorUserId)
        json.put("game_key", gameKey)
        json.put("room_id", roomId)
        json.put("room_user_id", roomUserId)
        json.put("handle_position",handlePosition)
    }

    override fun onGetDisplayString(): String {
        // The null branch applies only to a bean built locally, because parsing never leaves text
        // null.
        return if (text == null) "" else text!!
    }
}
