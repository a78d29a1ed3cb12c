/*
 * Live-room event message. action is an int code (0 when absent), and the message also carries the
 * text to show and the IDs of the acting user and the anchor, written under the same keys it reads
 * after the base group_id.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

/**
 * Only this class sets a flag on MessageTag. toJson reads only value, so the flag does not reach
 * the JSON.
 */
@MessageTag(flag = 16, value = "LiveRoomMsg")
class LiveRoomMessageBean : CustomMessageBean() {
    var action = 0
    var text: String? = null //消息内容
    var actionUserId: String? = null //发起者用户ID
    var anchorUserId: String? = null //主播用户ID

    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        action = json.optInt("action", 0)
        text = json.optString("text")
        actionUserId = json.optString("action_userId")
        anchorUserId = json.optString("anchor_userId")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        json.put("action", action)
        json.put("text", text)
        json.put("action_userId", actionUserId)
        json.put("anchor_userId", anchorUserId)
    }

    override fun onGetDisplayString(): String {
        return if (text == null) "" else text!!
    }
}
