/*
 * Wraps the Tencent IM SDK as one shared manager. It logs in with given or stored credentials,
 * reacts to being kicked offline or to an expired signature by logging out and calling
 * applyStatusBar, and fans incoming messages out to registered listeners. Incoming SDK messages go
 * through ChatMessageParser first. Otherwise a tag-to-constructor table filled in init builds a
 * CustomMessageBean from the payload's "object_msg" field. Message and login listeners are
 * attached only after a successful login and detached on logout, while the group listener is
 * attached and detached separately; sends go to the SDK through small callback adapters.
 */
package app.im

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import com.tencent.qcloud.tuikit.tuichat.MessageTag
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.briteto.gamestore.module.imsdk.ConversationType
import com.briteto.gamestore.module.imsdk.message.CustomMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveGameControlMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveLikeMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveMicMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveNoticeMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveRoomMessageBean
import com.briteto.gamestore.utils.CommonHelper
import app.dialog.MessageDialog
import utils.SpUtils
import app.log.LogUtil2
import org.json.JSONObject
import java.lang.reflect.Constructor

class IMManager private constructor() {

  /**
   * Holds the single instance that the companion's instance reads; the private constructor keeps
   * other code from making more.
   */
  object Holder {
    val manager = IMManager()
  }

  /**
   * Set only by onLoginSuccess and cleared by logout or a failed login; while it is true, login
   * returns at once.
   */
  private var loggedIn = false

  private val loginListener: TUILoginListener = object : TUILoginListener() {
    override fun onKickedOffline() {
      LogUtil2.info("IMManager", "onKickedOffline")
      // Logs out first so the listeners are detached before the dialog is shown; the dialog's
      // buttons are handled by LoginDialogCallback.
      logout(null)
      // The dialog appears only when ActivityUtils.getTopActivity() returns non-null.
      ActivityUtils.getTopActivity()?.let {
        MessageDialog(it, "温馨提示", "已在其他设备登录，请重新登录", "取消", "去登录", true, false, LoginDialogCallback(this@IMManager))
      }
    }

    override fun onUserSigExpired() {
      LogUtil2.info("IMManager", "onUserSigExpired")
      logout(null)
      applyStatusBar()
    }
  }

  private val groupListener: V2TIMGroupListener = object : V2TIMGroupListener() {
    override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
      // Parsed with msg null, so a bean found here fills itself from the raw bytes through
      // parseByteData; every such payload is delivered as a group message.
      parseCustomMessage(null, customData)?.let { message ->
        groupChatListeners.forEach {
          it.onMessage(ConversationType.GROUP, message)
        }
      }
    }

    override fun onGroupInfoChanged(
        groupID: String?,
        changeInfos: MutableList<V2TIMGroupChangeInfo>?
    ) {
      super.onGroupInfoChanged(groupID, changeInfos)
      // Only logs the first change entry whose type is 2 or 3; nothing else is done with the
      // change.
      changeInfos?.find {
        it.type == 3 || it.type == 2
      }?.let {
        LogUtil2.log("IMManager", it)
      }
    }
  }

  private val advancedMsgListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
      val im = msg ?: return
      // The chat parser is tried first, and the custom payload is decoded only when it yields
      // null. A message that neither path recognises is dropped.
      val message = ChatMessageParser.parseMessage(im) ?: parseCustomMessage(im, im.customElem?.data)
      ?: return
      // An empty or null groupID marks a one-to-one message, so these listeners also receive C2C
      // traffic, told apart only by the type.
      val type = if (im.groupID.isNullOrEmpty()) ConversationType.C2C else ConversationType.GROUP
      groupChatListeners.forEach {
        it.onMessage(type, message)
      }
    }
  }

  /**
   * Classes without a MessageTag annotation are ignored. The first class registered for a tag wins
   * and later ones are skipped; a class with no no-argument constructor is left out silently.
   */
  fun registerMessageType(clazz: Class<out CustomMessageBean>) {
    val messageTag = clazz.getAnnotation(MessageTag::class.java) ?: return
    try {
      val objectMsg = messageTag.value
      if (!messageConstructors.containsKey(objectMsg)) {
        messageConstructors[objectMsg] = clazz.getDeclaredConstructor()
      }
    } catch (e :Exception) { }
  }

  /**
   * Must stay declared above the init block: Kotlin runs property initializers and init blocks in
   * textual order, so the map exists before registration uses it.
   */
  private val messageConstructors = mutableMapOf<String, Constructor<out CustomMessageBean>>()

  init {
    registerMessageType(LiveRoomMessageBean::class.java)
    registerMessageType(LiveMicMessageBean::class.java)
    registerMessageType(LiveGameControlMessageBean::class.java)
    registerMessageType(LiveNoticeMessageBean::class.java)
    registerMessageType(LiveLikeMessageBean::class.java)
    registerMessageType(LiveDanmuMessageBean::class.java)
  }

  /**
   * Example: data {"object_msg":"T"} with T registered creates a new bean and fills it; an
   * unregistered T is still logged but yields null. Empty data, invalid JSON or a missing tag also
   * yield null, and any exception during construction or filling is swallowed.
   */
  private fun parseCustomMessage(msg: V2TIMMessage?, data: ByteArray?): CustomMessageBean? {
    val jsonStr = data?.toString(Charsets.UTF_8)?.ifEmpty { null }
    jsonStr?.let {
      try {
        val json = JSONObject(jsonStr)
        val objectMsg = json.optString("object_msg")
        if (!TextUtils.isEmpty(objectMsg)) {
          val customMessage = messageConstructors[objectMsg]?.newInstance()?.apply {
            if (msg == null) {
              parseByteData(data)
            } else {
              this.onProcessMessage(msg)
            }
          }
          LogUtil2.log("IMManager", "customMsg json : $json")
          return customMessage
        }
      } catch (e: Exception) {
      }
    }
    return null
  }

  /**
   * Receives both group and C2C messages; listeners are called in the order they were added.
   */
  private val groupChatListeners = mutableListOf<ConversationMessageListener>()

  fun addGroupChatListener(groupChatListener: ConversationMessageListener) {
    // Duplicates are found with equals, so adding the same listener twice still delivers each
    // message once.
    if (groupChatListeners.none { it == groupChatListener}) {
      groupChatListeners.add(groupChatListener)
    }
  }

  fun removeGroupChatListener(groupChatListener: ConversationMessageListener?) {
    groupChatListener?.let {
      groupChatListeners.remove(it)
    }
  }

  fun joinGroup(groupId: String?) {
    // JoinGroupCallback only logs the result, so callers get no success or failure signal.
    V2TIMManager.getInstance().joinGroup(groupId, null, JoinGroupCallback())
  }

  fun login(userId: String?, userSig: String?) {
    if (loggedIn) {
      return
    }
    // Null arguments fall back to the credentials stored under im_userid and im_usersig. Only an
    // empty string stops here; a value that is still null passes, since null == true is false.
    val id = userId ?: SpUtils.getString("im_userid", null)
    val sig = userSig ?: SpUtils.getString("im_usersig", null)
    val idEmpty = id?.isEmpty()
    val sigEmpty = sig?.isEmpty()
    if (idEmpty == true || sigEmpty == true) {
      LogUtil2.info("IMManager", "login userId or userSig is empty")
      return
    }
    // This local shadows the field and is true when the SDK reports the logged-out state, so the
    // SDK login runs only from that state.
    val loggedIn = V2TIMManager.getInstance().loginStatus.run {
      this == V2TIMManager.V2TIM_STATUS_LOGOUT
    }
    if (loggedIn) {
      // IM SDKAppID
      TUILogin.login(Utils.getApp(), 0, id, sig, object : TUICallback() {
        override fun onError(errorCode: Int, errorMessage: String) {
          LogUtil2.info("IMManager", "errorCode = $errorCode, errorMessage = $errorMessage")
          // Clears the flag so that a later login call can retry.
          this@IMManager.loggedIn = false
          when (errorCode) {
            // For these two codes, applyStatusBar is also called on the top activity.
            6206, 70001 -> {
              applyStatusBar()
            }
          }
        }

        override fun onSuccess() {
          onLoginSuccess()
        }
      })
    }
  }

  private fun onLoginSuccess() {
    LogUtil2.info("IMManager", "login onSuccess")
    loggedIn = true
    // The listeners are added only here, so before a successful login neither kick-offline
    // handling nor message delivery is active.
    TUILogin.addLoginListener(loginListener)
    V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
  }

  /**
   * The callback reaches TUILogin.logout only when the SDK is not already logged out; otherwise it
   * is never called. The local listeners are detached in either case.
   */
  fun logout(callback: TUICallback?) {
    loggedIn = false
    TUILogin.removeLoginListener(loginListener)
    V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
    V2TIMManager.getInstance().run {
      if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT) {
        LogUtil2.info("IMManager", "logout")
        TUILogin.logout(callback)
      }
    }
  }

  fun unregisterGroupListener() {
    V2TIMManager.getInstance().removeGroupListener(groupListener)
  }

  fun registerGroupListener() {
    V2TIMManager.getInstance().addGroupListener(groupListener)
  }

  fun sendGroupCustomMessage(customMsgBean: JsonSerializable, groupId: String?, callback: MessageSendCallback?) {
    // A null toJson result sends nothing and leaves the callback uncalled; otherwise the JSON is
    // wrapped as UTF-8 bytes in a custom message.
    customMsgBean.toJson()?.let { json ->
      sendMessage(V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray(Charsets.UTF_8)), groupId, null, callback)
    }
  }

  fun sendC2CCustomMessage(customMsgBean: JsonSerializable, receiver: String?, callback: MessageSendCallback?) {
    customMsgBean.toJson()?.let { json ->
      sendMessage(V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray(Charsets.UTF_8)), null, receiver, callback)
    }
  }

  fun sendGroupTextMessage(groupId: String?, text: String?, callback: MessageSendCallback?) {
    // A null groupId sends nothing, and the callback is never invoked.
    groupId?.let { id ->
      V2TIMManager.getInstance().sendGroupTextMessage(
        id,
        text,
        V2TIMMessage.V2TIM_PRIORITY_NORMAL,
        SendGroupTextCallback(callback)
      )
    }
  }

  fun sendMessage(message: V2TIMMessage?, receiver: String?, groupId: String?, callback: MessageSendCallback?) {
    // The three fixed arguments fill the SDK's priority, online-only flag and offline push info.
    V2TIMManager.getMessageManager().sendMessage(
      message,
      receiver,
      groupId,
      0,
      false,
      null,
      SendMessageCallback(callback)
    )
  }

  /**
   * Does nothing when no activity is on top; otherwise hands that activity and both flags to
   * CommonHelper.logout.
   */
  fun applyStatusBar(fullScreen: Boolean = false, darkIcons: Boolean = true) {
    ActivityUtils.getTopActivity()?.let {
      CommonHelper.logout(it, fullScreen, darkIcons)
    }
  }

  companion object {
    /**
     * Reading Holder.manager creates the manager, whose init block registers the built-in message
     * types.
     */
    private val instance = Holder.manager

    fun getInstance() : IMManager {
      return instance
    }

    /**
     * Logs in with stored credentials only, since both arguments are null.
     */
    fun init() {
      getInstance().login(null, null)
    }
  }
}
