package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetRecordedScheduledIntakeEventByIdOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [GetRecordedScheduledIntakeEventByIdOnce] instance
 *
 */
object GetRecordedScheduledIntakeEventByIdOnceFactory : (Scope, a_2) -> GetRecordedScheduledIntakeEventByIdOnce {

    /**
     * Builds a new use case per call; no intake event is looked up here.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetRecordedScheduledIntakeEventByIdOnce {

        // Each cast throws if the value is null or of another type, failing construction.
        val repository = scope.c(IntakeRepository::class,
                null, null) as IntakeRepository
        val threadExecutor = scope.c(ThreadExecutor::class,
                null, null) as ThreadExecutor
        val postExecutionThread = scope.c(PostExecutionThread::class,
                null, null) as PostExecutionThread

        // Fetch order and constructor order match here: repository, executor, post-execution
        // thread.
        return GetRecordedScheduledIntakeEventByIdOnce(
                repository,
                threadExecutor,
                postExecutionThread
        )

    }
}
