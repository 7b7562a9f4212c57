/*
 * Exposes a single RxJava Scheduler that implementations supply.
 */
package library.data.executor

import io.reactivex.Scheduler

interface PostExecutionThread {
    val scheduler: Scheduler
}
