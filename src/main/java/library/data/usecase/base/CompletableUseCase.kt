/*
 * Base for use cases that signal only completion or error: subclasses build the Completable, and
 * execute or invoke attaches the worker and result schedulers.
 */
package library.data.usecase.base

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<Params> protected constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    private val subscription: Disposable = Disposables.empty()

    protected abstract fun buildUseCaseObservable(params: Params): Completable

    fun execute(params: Params): Completable {
        // subscribeOn moves the subscription onto a scheduler backed by threadExecutor, and
        // observeOn delivers completion or error on the post-execution scheduler.
        return buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

    operator fun invoke(params: Params): Completable {
        return execute(params)
    }
}
