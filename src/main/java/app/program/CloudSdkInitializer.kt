/*
 * Fetches a token from the backend and uses it to start the WhaleCloud SDK once per process.
 * Callers go through the companion initialize, which routes to the single instance held in
 * SingletonHolder. requestToken sends a form-data request on the io schedulers and hands the reply
 * to TokenCallback2, which passes a non-null token to initSdk. Two flags on that shared instance
 * gate the flow: tokenFetching blocks overlapping requests and is cleared by the callback on both
 * success and failure. sdkReady is set only by the SDK success listener and stops any further
 * request or init.
 */
package app.program

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.GameTokenResponse
import com.briteto.jyengine.WhaleCloud
import app.api.RequestParams
import app.common.AppHelper
import utils.SpUtils
import utils.ToastUtils
import app.log.LogUtil2
import theme.ThemeColors
import callback.ApiCallback
import network.RxSchedulers

/**
 * 云游戏 SDK 初始化器（单例）。
 *
 * 负责从鲸云后端获取 SDK token 并完成 SDK 初始化。
 *
 * 流程：
 * 1. [requestToken] 向鲸云后端请求 token（未登录/已有进行中/已初始化时跳过）
 * 2. token 到达后 [initSdk] 用于初始化 WhaleCloud SDK（携带 token + 设备信息）
 * 3. SDK 初始化结果通过 [WhaleCloud.OnSdkListener] 回调
 */
class CloudSdkInitializer {
    /**
     * Set just before the request is sent and cleared in TokenCallback2 on every reply, so a
     * second requestToken during the round trip returns early.
     */
    private var tokenFetching = false
    /**
     * Public, and true only after onSdkSucc; onSdkFail sets it back to false, so a later
     * requestToken can try again after a failed init.
     */
    var sdkReady = false

    companion object {
        /**
         * 便捷静态调用：获取单例并发起 token 请求。
         */
        fun initialize(context: Context) {
            SingletonHolder.getInstance().requestToken(context)
        }
    }

    /**
     * 向鲸云后端请求 SDK 初始化所需的 token。
     *
     * @param context 用于网络请求的 Context
     */
    fun requestToken(context: Context) {
        // With no logged-in user nothing is sent and neither flag changes, so a call made after
        // login can still go through.
        if (AppHelper.getUserToken() == null) return
        if (tokenFetching) return
        if (sdkReady) return
        tokenFetching = true
        val params = RequestParams(ContentType.FORM_DATA)
        ApiFactory.gitApiService()
            .getGameToken(params.buildBody())
            .compose(RxSchedulers.io())
            .subscribe(TokenCallback2(context, this))
    }

    fun initSdk(token: String) {
                // Also guards direct callers: an empty token or an SDK that is already ready ends
                // here without touching the SDK.
                if (sdkReady || TextUtils.isEmpty(token)) return
                val deviceId = AppHelper.getDeviceId(Utils.getApp())
                WhaleCloud.getInstance().isShowLog(false)
                WhaleCloud.getInstance().sdkLoading(
                    Utils.getApp(), "", ThemeColors.themeColor, token, deviceId,
                    object : WhaleCloud.OnSdkListener {
                        override fun onSdkSucc() {
                            sdkReady = true
                            // Besides the in-memory flag, the success is stored in SpUtils under
                            // the key initgamesdk.
                            SpUtils.put("initgamesdk","1")
                        }

                        override fun onSdkFail(errorCode: Int, msg: String) {
                            sdkReady = false
                            LogUtil2.logError("onSdkFail 鲸云 SDK 初始化失败 errorCode = $errorCode, msg = $msg")
                        }
                    }
                )
    }

    /**
     * 单例持有者。
     */
    private object SingletonHolder {
        /**
         * Created once, on first use of SingletonHolder, so every initialize call shares the same
         * two flags.
         */
        private val INSTANCE = CloudSdkInitializer()

        fun getInstance(): CloudSdkInitializer {
            return INSTANCE
        }
    }

    /**
     * Token 接口回调实现。
     */
    private class TokenCallback2(
        context: Context, private val initializer: CloudSdkInitializer
    ) : ApiCallback<GameTokenResponse>(context, false) {
        override fun onSuccess(response: GameTokenResponse?) {
            when {
                // A status of 200 with a null token calls nothing; any other status shows the
                // server message, but only if it is non-empty.
                response?.status==200 -> response?.data?.token?.let  {  initializer.initSdk(it)  }
                else -> response?.msg?.takeIf { it.isNotEmpty() }?.let { ToastUtils.show(it) }
            }
            // Cleared after either branch regardless of status, so the next requestToken can send
            // again.
            initializer . tokenFetching = false
        }

        override fun onFailure(msg: String?) {
            if (!msg.isNullOrEmpty()) {
                ToastUtils.show(msg)
            }
            initializer.tokenFetching = false
        }
    }
}
