/*
 * Handles a group join result: success is ignored and failures are only logged.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMCallback
import app.log.LogUtil2

class JoinGroupCallback: V2TIMCallback {
  override fun onSuccess() {
  }

  override fun onError(code: Int, desc: String?) {
    LogUtil2.log("IMManager", "joinGroup onError code = $code, desc = $desc")
  }
}
