/*
 * Holds shared executors, each built only on first read of its Lazy value.
 */
package com.inmobi.media

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorHolder {
    /**
     * For example, 4 processors give 4 * 2 + 1 = 9 threads.
     */
    val poolSize = (Runtime.getRuntime().availableProcessors() * 2) + 1
    val scheduledExecutor = lazy { ScheduledThreadPoolExecutor(poolSize) }
    /**
     * Core and max sizes match, so extra tasks wait in an unbounded queue.
     */
    val taskExecutor = lazy { ThreadPoolExecutor(poolSize, poolSize, 3L, TimeUnit.SECONDS, LinkedBlockingQueue()) }
    val backgroundExecutor = lazy { ScheduledThreadPoolExecutor(1) }
}
