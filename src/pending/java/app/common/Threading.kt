package app.common

import a7.i_2
import a7.r_2
import io.reactivex.schedulers.Schedulers

/**
 * Both schedulers come from the same ThreadWrapper; Schedulers.from adapts the executor.
 */
fun <T> i_2<T>.applyThreading(threader: ThreadWrapper): i_2<T> =
    this.i(Schedulers.from(threader.threadExecutor))
        .e(threader.postExecutionThread.scheduler)


fun <T> r_2<T>.applyThreadingSingle(threader: ThreadWrapper): r_2<T> =
    this.v(Schedulers.from(threader.threadExecutor))
        .q(threader.postExecutionThread.scheduler)
