/*
 * Reports the result of an SDK's setup: success, or a failure code and message.
 */
package com.android.common.sdkinit

/**
 * SDK初始化结果回调
 *
 */
interface SdkInitCallback {
    fun onSuccess()
    fun onFailure(code: Int, msg: String)
}
