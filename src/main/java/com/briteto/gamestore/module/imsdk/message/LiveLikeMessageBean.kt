/*
 * Like message with a display text and a type string, stored under keys of the same names after
 * the base group_id.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveLikeMsg")
class LiveLikeMessageBean : CustomMessageBean() {
    var text: String? = null
    var type: String? = null


    override fun parseJsonData(json: JSONObject) {
        super.parseJsonData(json)
        text = json.optString("text")
        type = json.optString("type")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        super.append2Json(json)
        json.put("text", text)
        // type falls back to an empty string so its key is always written, while put drops a null
        // text.
        json.put("type", type ?: "")
    }

    override fun onGetDisplayString(): String {
        return if (text == null) "" else text!!
    }


}
