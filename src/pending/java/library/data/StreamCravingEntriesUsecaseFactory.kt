package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 *
 * factory to retrieve [StreamCravingEntriesUsecase] object.
 *
 */
object StreamCravingEntriesUsecaseFactory: (Scope, a_2) -> StreamCravingEntriesUsecase {

    /**
     * Each call builds a new craving stream use case around CravingRepository.
     */
    override fun invoke(scope: Scope, parameters: a_2): StreamCravingEntriesUsecase {

        val postExecutionThread = scope.c(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null)
                as ThreadExecutor
        val repository = scope.c(CravingRepository::class, null, null)
                as CravingRepository

        // Constructor order is repository, thread executor, post-execution thread, not the fetch
        // order above.
        return StreamCravingEntriesUsecase(
                repository,
                threadExecutor,
                postExecutionThread
        )
    }
}
