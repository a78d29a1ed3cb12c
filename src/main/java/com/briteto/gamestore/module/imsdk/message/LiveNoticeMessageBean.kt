/*
 * Notice message that holds a single text. The text is stored under the text key beside the base
 * group_id and returned as the chat-list string, and a missing text parses to an empty string.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveNoticeMsg")
class LiveNoticeMessageBean : CustomMessageBean() {
    var text: String? = null //消息内容

    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        text = json.optString("text")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        json.put("text", text)
    }

    override fun onGetDisplayString(): String {
        return if (text == null) "" else text!!
    }


}
