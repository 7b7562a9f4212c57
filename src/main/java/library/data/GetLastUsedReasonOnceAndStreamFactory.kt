/*
 * Builds a GetLastUsedReasonOnceAndStream use case backed by the mood repository, together with a
 * thread executor and a post-execution thread. All three are resolved from the given Koin scope
 * with no qualifier.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.GetLastUsedReasonOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 *
 * factory to retrieve [GetLastUsedReasonOnceAndStream] object.
 *
 */
object GetLastUsedReasonOnceAndStreamFactory: (Scope, DefinitionParameters) -> GetLastUsedReasonOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLastUsedReasonOnceAndStream {

        // Each lookup is cast to its interface. If the scope holds no default definition for a
        // type, Koin throws before construction, so no partly wired use case is returned.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                as ThreadExecutor
        val repository = scope.get(MoodRepository::class, null, null)
                as MoodRepository

        // The arguments are passed positionally as repository, executor, then post-execution
        // thread.
        return GetLastUsedReasonOnceAndStream(
            repository,
            threadExecutor,
            postExecutionThread
        )
    }
}
