/*
 * Base for use cases that yield one value or an error, with the same scheduling as the other
 * bases.
 */
package library.data.usecase.base

import io.reactivex.Single
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import io.reactivex.schedulers.Schedulers

abstract class SingleUseCase<T, Params>(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Public, unlike in the other two bases, so another use case can compose this raw Single and
     * apply scheduling once on its own chain, as ExportAllEntriesUsecase does.
     */
    abstract fun buildUseCaseObservable(params: Params): Single<T>

    open fun execute(params: Params): Single<T> =
        buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)

    operator fun invoke(params: Params): Single<T> = execute(params)
}
