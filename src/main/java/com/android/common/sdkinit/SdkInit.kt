/*
 * Runs one SDK's setup behind a per-instance state object. actionInit skips work while setup is
 * running or already done, then calls the subclass's handleInit. Success or failure is recorded
 * either from handleInit's immediate true result or later through the callback wrapper it is
 * handed. actionReInit resets the state to 0 first, so the guard lets a fresh run through.
 */
package com.android.common.sdkinit

import android.app.Application
import com.blankj.utilcode.util.LogUtils

private const val TAG = "SdkInit"

/**
 * SDK初始化类
 *
 */
abstract class SdkInit {
    /**
     * Written only by actionInit, actionReInit and the wrapper callback, but subclasses can also
     * read or change it.
     */
    protected val initState = SdkInitState()

    fun actionReInit(
        application: Application,
        privacyPolicy: Boolean? = false,
        callback: SdkInitCallback? = null,
    ) {
        initState.setState(0)
        actionInit(application, privacyPolicy, callback)
    }

    fun actionInit(
        application: Application,
        privacyPolicy: Boolean? = false,
        callback: SdkInitCallback? = null,
    ) {
        // Guards against running twice; a failed state still passes, so a later call retries the
        // setup.
        if (initState.isInitializing() || initState.isInitialized()) return

        val startTimeInMillis = System.currentTimeMillis()
        // A previously failed SDK keeps its failed state while handleInit runs again; only a first
        // run sets state 1.
        if (!initState.isInitFailed()) {
            initState.setState(1)
            LogUtils.dTag(TAG, "$sdkName is initializing")
        } else {
            LogUtils.dTag(TAG, "$sdkName is failure, reInit")
        }
        // True means handleInit finished at once, so state 2 is set here and the caller's callback
        // is not called from this method. False means the wrapper below sets state 2 or 3 once
        // handleInit reports, and only the wrapper forwards to the caller's callback.
        if (handleInit(application, privacyPolicy,
                object : SdkInitCallback {
                    override fun onSuccess() {
                        LogUtils.dTag(
                            TAG,
                            "$sdkName initialized success, total time = ${System.currentTimeMillis() - startTimeInMillis}ms"
                        )
                        initState.setState(2)
                        callback?.onSuccess()
                    }

                    override fun onFailure(code: Int, msg: String) {
                        LogUtils.dTag(TAG, "$sdkName initialized failed, code = $code, msg = $msg")
                        initState.setState(3)
                        callback?.onFailure(code, msg)
                    }
                })) {
            initState.setState(2)
            LogUtils.dTag(
                TAG,
                "$sdkName initialized, total time = ${System.currentTimeMillis() - startTimeInMillis}ms"
            )
        }
    }


    /**
     *
     * @param privacyPolicy true同意, false默认
     * @return true 立即执行; false 回调执行
     */
    protected abstract fun handleInit(
        application: Application,
        privacyPolicy: Boolean? = false,
        callback: SdkInitCallback? = null,
    ): Boolean

    private val sdkName: String
        get() {
            return this::class.java.simpleName
        }
    fun tag(): String = this::class.java.name
}
