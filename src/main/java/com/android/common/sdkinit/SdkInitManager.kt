/*
 * Holds one process-wide manager that keeps registered SdkInit objects in first-registration order
 * and calls actionInit on each of them in turn. Its own state makes a nested init call return
 * early while the first pass runs. Once the manager is initialized, a later init call takes a
 * retry branch instead of running the full list again.
 */
package com.android.common.sdkinit

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * SDK初始化管理类
 *
 */
class SdkInitManager private constructor() {
    companion object {
        val instance: SdkInitManager
            get() = SingletonHolder.getInstance()
    }

    private object SingletonHolder {
        private val instance = SdkInitManager()

        fun getInstance(): SdkInitManager {
            return instance
        }
    }


    // 以第一次注册的顺序为准
    private val pendingInitSdks = mutableListOf<SdkInit>()
    private val initState = SdkInitState()

    fun init(application: Application, privacyPolicy: Boolean = false) {
        if (initState.isInitializing()) return

        initState.setState(1)
        if (initState.isInitialized()) {
            val initFailedList = pendingInitSdks.filter {
                initState.isInitFailed()
            }
            if (initFailedList.isNotEmpty()) {
                initFailedList.forEach {
                    it.actionInit(application, privacyPolicy)
                }
            }
            return
        }
        pendingInitSdks.forEach {
            it.actionInit(application, privacyPolicy)
        }
        initState.setState(2)
    }

    fun registerSdkInit(vararg sdks: SdkInit) {
        sdks.forEach {
            // Duplicates are found with equals and skipped, so registering an SDK again keeps its
            // first position.
            if (!pendingInitSdks.contains(it))
                pendingInitSdks.add(it)
        }
    }

    /**
     * @param clazz SdkInit::class.java
     */
    fun findSdkReInit(clazz: Class<*>, privacyPolicy: Boolean? = false, callback: SdkInitCallback? = null) {
        // Only the exact runtime class matches, so a subclass of clazz is not found. With no
        // match, nothing happens.
        pendingInitSdks.find {
            it.javaClass == clazz
        }?.actionReInit(Utils.getApp(), privacyPolicy, callback)
    }
}
