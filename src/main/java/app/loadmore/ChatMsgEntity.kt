package app.loadmore

/**
 * 直播间聊天列表的一条消息
 */
data class ChatMsgEntity(
    val sender: String?,
    val nickName: String?,
    val content: String?,
    val isSystem: Boolean
)
