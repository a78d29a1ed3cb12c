/*
 * A single shared instance keeps, for each group id, the listeners and the messages received so
 * far. The one groupMessageListener handed to IMManager records each group message and then passes
 * it to that group's listeners. enterRoom reads the record back under a notice, exitRoom drops
 * only a listener, and leaveRoom drops the group's listeners and record together.
 */
package com.briteto.gamestore.module.live

import app.im.ConversationMessageListener
import app.im.IMManager
import com.briteto.gamestore.module.imsdk.ConversationType
import com.briteto.gamestore.module.imsdk.message.CustomMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveNoticeMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * The IM groups of the live rooms. A room joins its group here; the group messages that IMManager
 * receives go to the listeners of their group, and each group keeps its chat while the room is
 * open, so a room screen that opens again (or the in-game live panel) shows what was said.
 */
class LiveManager private constructor() {

    interface LiveMessageListener {
        fun onMessage(msg: TUIMessageBean)
    }

    private val listeners = mutableMapOf<String, MutableList<LiveMessageListener>>()
    private val histories = mutableMapOf<String, MutableList<TUIMessageBean>>()

    /**
     * Messages of any other conversation type, or whose group cannot be found, are dropped without
     * being stored; the history is written before any listener is called.
     */
    private val groupMessageListener = ConversationMessageListener { type, message ->
        val groupId = groupOf(message)
        if (type == ConversationType.GROUP && groupId != null) {
            addToHistory(groupId, message)
            // toList iterates over a copy, so a listener that removes itself inside onMessage does
            // not disturb the loop.
            listeners[groupId]?.toList()?.forEach { it.onMessage(message) }
        }
    }

    /**
     * Prefers the bean's own groupId when it is non-empty, then the group id of the wrapped
     * message, else null; a groupId of "" with a wrapped group "g1" yields "g1".
     */
    private fun groupOf(message: TUIMessageBean): String? =
        message.groupId?.takeIf { it.isNotEmpty() } ?: message.v2TIMMessage?.groupID

    /** Joins the room's IM group and hands its messages to [listener]. */
    fun joinRoom(groupId: String?, listener: LiveMessageListener) {
        groupId ?: return
        IMManager.getInstance().joinGroup(groupId)
        addListener(groupId, listener)
    }

    fun addListener(groupId: String?, listener: LiveMessageListener) {
        groupId ?: return
        IMManager.getInstance().addGroupChatListener(groupMessageListener)
        val list = listeners.getOrPut(groupId) { mutableListOf() }
        // A listener is stored at most once per group, so adding it again changes nothing.
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    /** A null group removes the listener from every group. */
    fun removeListener(groupId: String?, listener: LiveMessageListener) {
        if (groupId == null) {
            // The emptied lists stay in the map, and the histories are untouched.
            listeners.values.forEach { it.remove(listener) }
        } else {
            listeners[groupId]?.remove(listener)
        }
    }

    /** The screen of the room is gone: its listener hears no more; the group's chat is kept. */
    fun exitRoom(groupId: String?, listener: LiveMessageListener) {
        removeListener(groupId, listener)
    }

    /** The user left the room: its listeners and its chat are dropped. */
    fun leaveRoom(groupId: String?) {
        groupId ?: return
        // Only local state is cleared: IMManager is not called, and the shared group listener
        // stays registered.
        listeners.remove(groupId)
        histories.remove(groupId)
    }

    /**
     * Tells the group that the user came in ([joinInfo]) and gives the chat to show: the room's
     * notice first, then what the group said so far.
     */
    fun enterRoom(groupId: String?, joinInfo: CustomMessageBean?, sysNotice: String?): List<TUIMessageBean>? {
        // A null group returns null rather than an empty list.
        groupId ?: return null
        joinInfo?.let { IMManager.getInstance().sendC2CCustomMessage(it, groupId, null) }
        val messages = mutableListOf<TUIMessageBean>()
        // The notice is built anew on every call and never stored in histories, so the returned
        // list holds at most one notice, always first.
        if (!sysNotice.isNullOrEmpty()) {
            messages.add(LiveNoticeMessageBean().apply {
                text = sysNotice
                isSystem = true
                _groupId = groupId
            })
        }
        histories[groupId]?.let { messages.addAll(it) }
        return messages
    }

    fun addToHistory(groupId: String?, msg: TUIMessageBean) {
        groupId ?: return
        histories.getOrPut(groupId) { mutableListOf() }.add(msg)
    }

    companion object {
        /**
         * Java reaches the one instance as LiveManager.instance or getInstance(); the private
         * constructor allows no other.
         */
        @JvmField
        val instance = LiveManager()

        @JvmStatic
        fun getInstance(): LiveManager = instance
    }
}
