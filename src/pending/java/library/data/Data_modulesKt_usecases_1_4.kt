/*
 * Builds a new GetRecordedScheduledIntakeEventByIdOnce from three Koin scope lookups made inline
 * as constructor arguments.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.GetRecordedScheduledIntakeEventByIdOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_4 : Function2<Scope, a, GetRecordedScheduledIntakeEventByIdOnce> {
  override fun invoke(scope: Scope, it: a): GetRecordedScheduledIntakeEventByIdOnce {
    // Kotlin evaluates arguments left to right, so the lookups run IntakeRepository, then
    // ThreadExecutor, then PostExecutionThread. A failed as cast throws before the later lookups
    // run.
    return GetRecordedScheduledIntakeEventByIdOnce(
        scope.g(IntakeRepository::class, null, null) as IntakeRepository,
        scope.g(ThreadExecutor::class, null, null) as ThreadExecutor,
        scope.g(PostExecutionThread::class, null, null) as PostExecutionThread)
  }
}
