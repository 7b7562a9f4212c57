/*
 * Creates a GetIntakeEventForIdOnce for Koin, resolving its dependencies inline as constructor
 * arguments.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetIntakeEventForIdOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIntakeEventForIdOnceDefinition : (Scope, DefinitionParameters) -> GetIntakeEventForIdOnce {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIntakeEventForIdOnce {
        // The gets sit inside the argument list, so Kotlin evaluates them left to right: intake
        // repository, then thread executor, then post-execution thread. The first one that cannot
        // be resolved stops construction.
        return GetIntakeEventForIdOnce(
            scope.get(IntakeRepository::class, null, null),
            scope.get(ThreadExecutor::class, null, null),
            scope.get(PostExecutionThread::class, null, null)
        )
    }
}
