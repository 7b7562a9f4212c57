package feature.changelog.util

import io.reactivex.i_2
import io.reactivex.r

// Subscribes on the thread executor and observes on the post-execution thread.
fun <T> i_2<T>.scheduleObservable(threader: ThreadWrapper): i_2<T> =
    i(io.reactivex.b0.a.b(threader.threadExecutor))
        .f(threader.postExecutionThread.scheduler)

// Subscribes on the thread executor and observes on the post-execution thread.
fun <T> r<T>.scheduleSingle(threader: ThreadWrapper): r<T> =
    v(io.reactivex.b0.a.b(threader.threadExecutor)).r(threader.postExecutionThread.scheduler)
