/*
 * Same scheduling pattern as CompletableUseCase, but for streams of many values: a subclass
 * supplies the Flowable, and execute moves its work onto threadExecutor while delivering each item
 * on the post-execution scheduler.
 */
package library.data.usecase.base

import io.reactivex.Flowable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import io.reactivex.schedulers.Schedulers

abstract class FlowableUseCase<T, Params>(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    protected abstract fun buildUseCaseObservable(params: Params): Flowable<T>

    /**
     * Open, so a subclass may change the scheduling; invoke goes through it, so an override also
     * applies to invoke calls.
     */
    open fun execute(params: Params): Flowable<T> {
        return buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

    operator fun invoke(params: Params): Flowable<T> {
        return execute(params)
    }
}
