/*
 * Danmu chat message that carries a text body and a sender ID, read from and written to content
 * and sender_userId after the base class handles group_id.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveDanmuMsg")
class LiveDanmuMessageBean : CustomMessageBean() {
    //发送着ID
    var senderUserId: String? = null

    var content: String? = null



    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        content = json.optString("content")
        senderUserId = json.optString("sender_userId")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        // Android's JSONObject.put removes the key when the value is null, so unset fields are
        // left out of the output.
        json.put("content", content)
        json.put("sender_userId", senderUserId)
    }

    override fun onGetDisplayString(): String {
        return if (content == null) "" else content!!
    }


}
