/*
 * Builds a GetRecordedScheduledIntakeEventByIdOnce use case from an intake repository, a thread
 * executor and a post-execution thread resolved from a Koin scope. The object is internal, so only
 * code in the same Kotlin module can refer to it.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetRecordedScheduledIntakeEventByIdOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory to create [GetRecordedScheduledIntakeEventByIdOnce] instance
 *
 */
internal object GetRecordedScheduledIntakeEventByIdOnceFactory : (Scope, DefinitionParameters) -> GetRecordedScheduledIntakeEventByIdOnce {

    /**
     * Unlike the sibling factories, these lookups name their type through get's type argument. No
     * explicit cast is written, and each result already has the requested type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecordedScheduledIntakeEventByIdOnce {

        // The repository is fetched first here, but nothing depends on that order. A missing
        // unqualified definition for any of the three types makes Koin throw.
        val repository = scope.get<IntakeRepository>(IntakeRepository::class,
                null, null)
        val threadExecutor = scope.get<ThreadExecutor>(ThreadExecutor::class,
                null, null)
        val postExecutionThread = scope.get<PostExecutionThread>(PostExecutionThread::class,
                null, null)

        return GetRecordedScheduledIntakeEventByIdOnce(
                repository,
                threadExecutor,
                postExecutionThread
        )

    }
}
