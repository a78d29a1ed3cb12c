/*
 * An Executor that hands each command to a lazily created ThreadPoolExecutor with an unbounded
 * LinkedBlockingQueue. Threads come from one shared factory that names them with a running number.
 * Pool sizes are derived once from the processor count.
 */
package com.android.common.uikit.thread

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class WorkExecutor : Executor{
    private val poolExecutor : ThreadPoolExecutor by lazy {
        val executor = ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            10,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            threadFactory
        )
        // Idle core threads also exit after 10 seconds, so an unused pool can shrink to zero
        // threads.
        executor.allowCoreThreadTimeOut(true)
        executor
    }
    override fun execute(command: Runnable) {
        poolExecutor.execute(command)
    }
}

private class WorkThreadFactory : ThreadFactory {

    private val counter: AtomicInteger = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        // Produces names "workThread #1", "workThread #2" and so on, from an atomic counter so
        // concurrent creation never repeats a number.
        return Thread(runnable, "workThread" + " #" + counter.getAndIncrement())
    }
}

/**
 * With 8 processors the core size is max(2, min(7, 4)) = 4 and the maximum is 16. With 2
 * processors the core size is max(2, 1) = 2 and the maximum is 4.
 */
private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
/*
** at least 2 and at most 4 threads in the core pool,
** preferring one less than the CPU count
*/
private val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))

/**
 * 执行的最大线程数
 */
private val MAXIMUM_POOL_SIZE = 2 * CPU_COUNT

/**
 * A single factory instance is used by every WorkExecutor, so thread numbering continues across
 * instances.
 */
private val threadFactory = WorkThreadFactory()
