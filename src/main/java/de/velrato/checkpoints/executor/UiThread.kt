package de.velrato.checkpoints.executor

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import library.data.executor.PostExecutionThread

/**
 * Delivers the use cases' results on Android's main thread.
 */
class UiThread : PostExecutionThread {
    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
