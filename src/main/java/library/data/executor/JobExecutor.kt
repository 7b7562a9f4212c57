/*
 * Runs submitted tasks on three daemon threads named job_0, job_1 and job_2. Tasks that arrive
 * while all three are busy wait in an unbounded queue.
 */
package library.data.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the use cases' work on a small pool of background threads.
 */
class JobExecutor : ThreadExecutor {

    /**
     * Core and maximum size are equal and the queue never fills, so the pool stays at three
     * threads. The keep-alive applies only to threads above the core size.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
        POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
        LinkedBlockingQueue(), JobThreadFactory()
    )

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private val counter = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "job_" + counter.getAndIncrement()).apply { isDaemon = true }
    }

    private companion object {
        const val POOL_SIZE = 3
        const val KEEP_ALIVE_SECONDS = 10L
    }
}
