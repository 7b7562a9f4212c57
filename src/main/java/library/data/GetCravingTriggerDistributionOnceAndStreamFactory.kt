/*
 * Builds a GetCravingTriggerDistributionOnceAndStream use case from a post-execution thread, a
 * thread executor and a craving repository. Each of these is resolved from the Koin scope passed
 * in, and a new instance is returned on every call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory to create [GetCravingTriggerDistributionOnceAndStream]
 *
 */
object GetCravingTriggerDistributionOnceAndStreamFactory: (Scope, DefinitionParameters) -> GetCravingTriggerDistributionOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCravingTriggerDistributionOnceAndStream {
        // The null qualifier selects the scope's unqualified definition of each type, and the null
        // parameters pass nothing on. If a definition is missing, Koin throws; if a definition has
        // another type, the cast throws ClassCastException.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.get(CravingRepository::class, null, null) as CravingRepository
        // The arguments are passed positionally as repository, executor, then post-execution
        // thread, whatever order they were fetched in.
        return GetCravingTriggerDistributionOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
