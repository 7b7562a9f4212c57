package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [GetCravingTriggerDistributionOnceAndStream]
 *
 */
object GetCravingTriggerDistributionOnceAndStreamFactory: (Scope, a_2) -> GetCravingTriggerDistributionOnceAndStream {

    /**
     * Creates a new trigger distribution use case per call, reading from CravingRepository.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetCravingTriggerDistributionOnceAndStream {
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(CravingRepository::class, null, null) as CravingRepository
        // Required constructor order, whatever the fetch order: repository, thread executor,
        // post-execution thread.
        return GetCravingTriggerDistributionOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
