/*
 * Holds three thread pools that are built once when the class loads and shared by every caller:
 * one general pool and two single-thread pools. The single-thread pools run their tasks one at a
 * time, in submission order. When a pool is saturated, the oldest queued task is dropped to make
 * room instead of rejecting the new one.
 */
package com.briteto.gamestore.Tools.gametool;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private static final int MAX_QUEUE_LENGTH = 128;
    private static final int SINGLE_MAX_QUEUE_LENGTH = 2048;
    private static final int COMBINE_MAX_QUEUE_LENGTH = 2048;

    private static final int ALIVE_THREAD_SIZE = 4;
    private static final int MAX_THREAD_SIZE = 10;
    private static final int THREAD_ALIVE_SECONDS = 60;

    private static final ThreadPoolExecutor threadPool;
    private static final ThreadPoolExecutor customSingleTheadPool;
    private static final ThreadPoolExecutor combineKeyTheadPool;
    static {
        // Up to 4 threads run before tasks start to queue. Threads 5 to 10 start only once 128
        // tasks are waiting, and these extra threads exit after 60 idle seconds.
        threadPool = new ThreadPoolExecutor(
                ALIVE_THREAD_SIZE,
                MAX_THREAD_SIZE,
                THREAD_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue(
                        MAX_QUEUE_LENGTH),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        // With one thread, tasks run strictly one after another, and up to 2048 can wait.
        customSingleTheadPool = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue(
                        SINGLE_MAX_QUEUE_LENGTH),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        // Separate from the other single-thread pool, so its tasks never wait behind that pool's
        // tasks.
        combineKeyTheadPool = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue(
                        SINGLE_MAX_QUEUE_LENGTH),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }
    public static final ThreadPoolExecutor getPool() {
        return threadPool;
    }
    public static final ThreadPoolExecutor getRtSendControlTheadPool() {
        return customSingleTheadPool;
    }

    public static final ThreadPoolExecutor combineKeyTheadPool() {
        return combineKeyTheadPool;
    }

    // The shared pool as the input and signalling code call it.

    /** The pools are made when the class loads; nothing is left to start. */
    public static void init() {
    }

    /**
     * Returns the same object as getPool, as executor and getThreadPool do.
     */
    public static ThreadPoolExecutor getExecutor() {
        return getPool();
    }

    public static ThreadPoolExecutor executor() {
        return getPool();
    }

    public static ThreadPoolExecutor getThreadPool() {
        return getPool();
    }
}
