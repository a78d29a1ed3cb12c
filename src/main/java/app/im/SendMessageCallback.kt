/*
 * Forwards the SDK send result to an optional MessageSendCallback and logs errors; progress
 * updates are ignored.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import app.log.LogUtil2

class SendMessageCallback(private val callback: MessageSendCallback?) : V2TIMSendCallback<V2TIMMessage> {
  override fun onSuccess(msg: V2TIMMessage?) {
    // A success that carries a null message is not reported to the caller.
    msg?.let {
      callback?.onSuccess(it)
    }
  }

  override fun onError(code: Int, desc: String?) {
    LogUtil2.info("IMManager", "sendMessage onError code = $code, desc = $desc")
    callback?.onError(code, desc)
  }

  override fun onProgress(progress: Int) {
  }
}
