/*
 * A Koin definition function that resolves the post-execution thread, thread executor and
 * substitution repository from the scope and constructs a GetSubstitutionForIdOnce from them.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetSubstitutionForIdOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSubstitutionForIdOnceDefinition :
    (Scope, DefinitionParameters) -> GetSubstitutionForIdOnce {
    /**
     * Each call builds a new instance. All three lookups use a null qualifier and null parameters,
     * and the results are passed as repository, executor, thread.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSubstitutionForIdOnce {
        val thread: PostExecutionThread = scope.get(PostExecutionThread::class, null, null)
        val executor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
        val repository: SubstitutionRepository = scope.get(SubstitutionRepository::class, null, null)
        return GetSubstitutionForIdOnce(
            repository,
            executor,
            thread
        )
    }
}
