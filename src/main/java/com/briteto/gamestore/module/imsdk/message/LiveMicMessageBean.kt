/*
 * Mic-seat message for a live room. type selects the event, and the fields name the anchor, the
 * applicant, a moved user and that user's seats before and after the move. parseJsonData and
 * append2Json use the same ten keys plus the base group_id, and text is the string the chat list
 * shows.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveMicMsg")
class LiveMicMessageBean : CustomMessageBean() {
    var type = 0
    var text: String? = null //消息内容
    var anchorUserId: String? = null //主播ID
    var applyUserId: String? = null //发起申请者ID
    var moveUserId: String? = null //被移动的位置用户ID
    var moveApplyUserId: String? = null
    var assocUserId: String? = null //关联用户ID
    /**
     * The -1 defaults hold only until parsing, because parseJsonData stores 0 when a position key
     * is absent.
     */
    var previousPosition = -1//移动的用户之前座位号
    var currentPosition = -1//移动后的座位号
    var roomId: String? = null //房间ID

    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        type = json.optInt("type", 0)
        text = json.optString("text")
        anchorUserId = json.optString("anchor_userId")
        applyUserId = json.optString("apply_userId")
        moveUserId = json.optString("move_userId")
        moveApplyUserId = json.optString("move_apply_userId")
        // assocUserId travels under the action_userId key, the same key that LiveRoomMessageBean
        // and LiveGameControlMessageBean use for actionUserId.
        assocUserId = json.optString("action_userId")
        previousPosition = json.optInt("previous_position", 0)
        currentPosition = json.optInt("current_position", 0)
        roomId = json.optString("room_id")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        json.put("type", type)
        json.put("text", text)
        json.put("anchor_userId", anchorUserId)
        json.put("apply_userId", applyUserId)
        json.put("move_userId", moveUserId)
        json.put("move_apply_userId", moveApplyUserId)
        json.put("previous_position", previousPosition)
        json.put("current_position", currentPosition)
        json.put("action_userId", assocUserId)
        json.put("room_id", roomId)
    }

    override fun onGetDisplayString(): String {
        return if (text == null) "" else text!!
    }


}
