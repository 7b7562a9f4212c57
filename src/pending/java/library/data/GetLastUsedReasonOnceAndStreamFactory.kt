package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetLastUsedReasonOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 *
 * factory to retrieve [GetLastUsedReasonOnceAndStream] object.
 *
 */
object GetLastUsedReasonOnceAndStreamFactory: (Scope, a_2) -> GetLastUsedReasonOnceAndStream {

    /**
     * The last used reason is served by MoodRepository; each call yields a new use case.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetLastUsedReasonOnceAndStream {

        val postExecutionThread = scope.c(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null)
                as ThreadExecutor
        val repository = scope.c(MoodRepository::class, null, null)
                as MoodRepository

        // Arguments are passed in constructor order: repository, thread executor, post-execution
        // thread, unlike the fetch order above.
        return GetLastUsedReasonOnceAndStream(
            repository,
            threadExecutor,
            postExecutionThread
        )
    }
}
