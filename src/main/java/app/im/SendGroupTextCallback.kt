/*
 * Adapts the SDK's group text send result to an optional MessageSendCallback and logs failures
 * before forwarding them.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.log.LogUtil2

class SendGroupTextCallback(private val callback: MessageSendCallback?) : V2TIMValueCallback<V2TIMMessage> {
  override fun onSuccess(message: V2TIMMessage?) {
    // A success that carries a null message is dropped, so the caller hears nothing.
    message?.let { msg ->
      callback?.onSuccess(msg)
    }
  }

  override fun onError(code: Int, desc: String?) {
    LogUtil2.info("IMManager", "sendGroupMessage onError code = $code, desc = $desc")
    callback?.onError(code, desc)
  }
}
