package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Factory to create [GetRecordedSubstitutionIntakeEventsOnceAndStream]
 *
 */
object GetRecordedSubstitutionIntakeEventsOnceAndStreamFactory: (Scope, a_2) -> GetRecordedSubstitutionIntakeEventsOnceAndStream {

    /**
     * Recorded substitution intake events also come through IntakeRepository; a new use case is
     * built per call.
     */
    override fun invoke(scope: Scope, parameters: a_2): GetRecordedSubstitutionIntakeEventsOnceAndStream {
        val postExecutionThread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
        val threadExecutor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.c(IntakeRepository::class, null, null) as IntakeRepository
        // Keep the constructor order: repository, thread executor, post-execution thread.
        return GetRecordedSubstitutionIntakeEventsOnceAndStream(repository, threadExecutor, postExecutionThread)
    }
}
