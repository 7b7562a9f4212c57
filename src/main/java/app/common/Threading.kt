/*
 * Moves the subscription work of a Maybe or Single onto the wrapped executor and delivers its
 * results on the post-execution thread's scheduler.
 */
package app.common

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

fun <T> Maybe<T>.applyThreading(threader: ThreadWrapper): Maybe<T> =
    this.subscribeOn(Schedulers.from(threader.threadExecutor))
        .observeOn(threader.postExecutionThread.scheduler)


fun <T> Single<T>.applyThreadingSingle(threader: ThreadWrapper): Single<T> =
    this.subscribeOn(Schedulers.from(threader.threadExecutor))
        .observeOn(threader.postExecutionThread.scheduler)
