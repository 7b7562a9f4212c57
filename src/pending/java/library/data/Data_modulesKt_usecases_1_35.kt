/*
 * Builds a new GetGroupedSubstitutionEventsOnceAndStream on each invoke, reading a post-execution
 * thread, a thread executor and an IntakeRepository from the given Koin scope.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_35 : Function2<Scope, a, GetGroupedSubstitutionEventsOnceAndStream> {
    override fun invoke(scope: Scope, it: a): GetGroupedSubstitutionEventsOnceAndStream {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        val repository = scope.g(IntakeRepository::class, null, null) as IntakeRepository
        // Arguments go in repository, executor, thread order, the reverse of the lookups. Each
        // lookup is cast with as, so a wrong-typed or null value throws before construction.
        return GetGroupedSubstitutionEventsOnceAndStream(repository, executor, thread)
    }
}
