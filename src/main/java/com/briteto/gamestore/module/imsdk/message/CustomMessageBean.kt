/*
 * Base for app-defined chat messages carried as JSON in a custom element. Incoming,
 * onProcessMessage takes the element bytes, parseByteData turns them into a JSONObject, and
 * parseJsonData fills the fields. Subclasses extend parseJsonData after calling super. Outgoing,
 * toJson writes the class's MessageTag value and then calls append2Json, which subclasses extend
 * in the same way.
 */
package com.briteto.gamestore.module.imsdk.message

import android.text.TextUtils
import app.im.JsonSerializable
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.MessageTag
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import org.json.JSONException
import org.json.JSONObject

abstract class CustomMessageBean : TUIMessageBean(), JsonSerializable {
    var _groupId: String? = null
    var isSystem : Boolean = false
    /**
     * optString gives an empty string for a missing group_id, so such messages count as not group.
     */
    override fun isGroup(): Boolean {
        return !TextUtils.isEmpty(_groupId)
    }

    override fun getGroupId(): String? {
        return _groupId
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        if (v2TIMMessage != null && v2TIMMessage.customElem?.data != null) {
            parseByteData(v2TIMMessage.customElem?.data);
        }
    }

    open fun parseByteData(bytes: ByteArray?) {
        if (bytes != null) {
            // The bytes are decoded with the platform default charset, and malformed JSON throws a
            // JSONException out to the caller.
            val content = String(bytes)
            parseJsonData(JSONObject(content))
        }
    }

    /**
     * 解析业务数据
     *
     * @param json
     */
    open fun parseJsonData(json: JSONObject) {
        _groupId = json.optString("group_id")
    }


    /**
     * 生成业务数据
     * @param json
     * @throws JSONException
     */
    @Throws(JSONException::class)
    open fun append2Json(json: JSONObject) {
        if (!TextUtils.isEmpty(_groupId)) {
            json.put("group_id", _groupId)
        }
    }

    override fun toJson(): String? {
        // A subclass without a MessageTag annotation gets null instead of JSON.
        val annotation: MessageTag =
            javaClass.getAnnotation(MessageTag::class.java) ?: return null
        val jsonObject = JSONObject()
        jsonObject.put("object_msg", annotation.value)
        jsonObject.put("businessID", annotation.value)
        append2Json(jsonObject)
        return jsonObject.toString()
    }
}
