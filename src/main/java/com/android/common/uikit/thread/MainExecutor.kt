/*
 * An Executor that posts runnables to the main thread's Looper through a lazily created Handler,
 * and can also post with a delay or drop pending posts.
 */
package com.android.common.uikit.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainExecutor : Executor {
    private val mainHandler : Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }

    fun executeDelayed(command: Runnable, delayMills : Long) {
        mainHandler.postDelayed(command, delayMills)
    }

    /**
     * Removes only pending posts of this exact Runnable instance; one already running is not
     * stopped.
     */
    fun cancel(command: Runnable) {
        mainHandler.removeCallbacks(command)
    }
}
