/*
 * Room-invite message that carries a room ID, a game name and picture, a title and a heat count.
 * It always appears in the chat list as a fixed bracketed label.
 */
package com.briteto.gamestore.module.imsdk.message

import com.tencent.qcloud.tuikit.tuichat.MessageTag
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "LiveInviteUserMsg")
class LiveInviteUserMessageBean : CustomMessageBean() {
    var roomId: String? = null
    var gameName: String? = null
    var gamePic: String? = null
    var title: String? = null
    var hotNum:Int = 0
    /**
     * This method does not call super, and append2Json does not either, so group_id is neither
     * read nor written and isGroup reports false unless _groupId is assigned directly.
     */
    override fun parseJsonData(json: JSONObject) {
        roomId = json.optString("room_id")
        gameName = json.optString("game_name")
        gamePic = json.optString("game_pic")
        title = json.optString("title")
        hotNum = json.optInt("hot_num")
    }

    @Throws(JSONException::class)
    override fun append2Json(json: JSONObject) {
        json.put("room_id",roomId)
        json.put("game_name",gameName)
        json.put("game_pic",gamePic)
        json.put("title",title)
        json.put("hot_num",hotNum)

    }

    override fun onGetDisplayString(): String {
        return "[邀请进入房间]"
    }
}
