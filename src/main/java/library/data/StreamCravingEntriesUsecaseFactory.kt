/*
 * Builds a StreamCravingEntriesUsecase from a craving repository, a thread executor and a
 * post-execution thread, each resolved from the supplied Koin scope without a qualifier. A new use
 * case is returned on every call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 *
 * factory to retrieve [StreamCravingEntriesUsecase] object.
 *
 */
object StreamCravingEntriesUsecaseFactory: (Scope, DefinitionParameters) -> StreamCravingEntriesUsecase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamCravingEntriesUsecase {

        // Each result is cast to its interface. A missing default definition makes Koin throw, and
        // a binding of another type makes the cast throw ClassCastException.
        val postExecutionThread = scope.get(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                as ThreadExecutor
        val repository = scope.get(CravingRepository::class, null, null)
                as CravingRepository

        // The arguments are passed in positional order: repository, executor, then post-execution
        // thread.
        return StreamCravingEntriesUsecase(
                repository,
                threadExecutor,
                postExecutionThread
        )
    }
}
