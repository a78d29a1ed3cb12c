/*
 * Gives process-wide access to a single WorkExecutor for background work and a single
 * MainExecutor, each created through a lazy delegate on first use, and hands Runnables to them.
 * The execute and post helpers pass work straight through, with or without a delay.
 * executeWorkThenUi chains a background task with a callback that is queued on the main executor
 * once that task finishes.
 */
package com.android.common.uikit.utils

import com.android.common.uikit.thread.MainExecutor
import com.android.common.uikit.thread.WorkExecutor
import java.util.concurrent.Executor

public class AppOperator {
    companion object {
        private val executors = mutableMapOf<String, Any>()

        @get:JvmName("workExecutorLazy")
        private val workExecutor by lazy {
            synchronized(AppOperator::class.java) {
                WorkExecutor()
            }
        }

        @get:JvmName("mainExecutorLazy")
        private val mainExecutor by lazy {
            synchronized(AppOperator::class.java) {
                MainExecutor()
            }
        }

        fun getWorkExecutor(): Executor {
            return workExecutor
        }

        fun getMainExecutor(): MainExecutor {
            return mainExecutor
        }

        fun executeOnMain(runnable: Runnable) {
            getMainExecutor().execute(runnable)
        }

        fun executeOnMainDelayed(runnable: Runnable, delay: Long) {
            getMainExecutor().executeDelayed(runnable, delay)
        }

        fun postOnMain(runnable: Runnable) {
            getMainExecutor().execute(runnable)
        }

        fun postOnMainDelayed(runnable: Runnable, delay: Long) {
            getMainExecutor().executeDelayed(runnable, delay)
        }

        fun executeWork(runnable: Runnable) {
            getWorkExecutor().execute(runnable)
        }

        /**
         * The callback is queued only after runnable.run() returns inside the same worker block,
         * so if the runnable throws, callbackOnUI is never queued.
         */
        fun executeWorkThenUi(runnable: Runnable, callbackOnUI: () -> Unit) {
            getWorkExecutor().execute {
                runnable.run()
                getMainExecutor().execute { callbackOnUI.invoke() }
            }
        }
    }
}
