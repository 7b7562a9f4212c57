/*
 * Builds a StreamFilteredCravingEntriesUsecase on top of another use case rather than a
 * repository. It resolves a StreamCravingEntriesUsecase, a thread executor and a post-execution
 * thread from the given Koin scope and passes them to the constructor.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 *
 * factory to retrieve [StreamFilteredCravingEntriesUsecase] object.
 *
 */
object StreamFilteredCravingEntriesUsecaseFactory: (Scope, DefinitionParameters) -> StreamFilteredCravingEntriesUsecase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamFilteredCravingEntriesUsecase {

        val postExecutionThread = scope.get(PostExecutionThread::class, null, null)
                as PostExecutionThread
        val threadExecutor = scope.get(ThreadExecutor::class, null, null)
                as ThreadExecutor

        // This lookup succeeds only if the scope has a default definition for
        // StreamCravingEntriesUsecase, such as one built by StreamCravingEntriesUsecaseFactory.
        // Otherwise Koin throws and no filtered use case is created.
        val streamCravingEntriesUsecase = scope.get(StreamCravingEntriesUsecase::class, null, null)
                as StreamCravingEntriesUsecase

        // The wrapped use case goes first, then the executor, then the post-execution thread.
        return StreamFilteredCravingEntriesUsecase(
                streamCravingEntriesUsecase,
                threadExecutor,
                postExecutionThread
        )
    }
}
