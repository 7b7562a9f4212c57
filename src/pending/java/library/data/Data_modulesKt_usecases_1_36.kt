/*
 * Creates a GetRecordedSubstitutionIntakeEventsOnceAndStream per invoke from three scope lookups:
 * a post-execution thread, a thread executor and an IntakeRepository.
 */
package library.data

import kotlin.jvm.functions.Function2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import org.koin.core.f.a
import org.koin.core.scope.Scope

internal object Data_modulesKt_usecases_1_36 : Function2<Scope, a, GetRecordedSubstitutionIntakeEventsOnceAndStream> {
    override fun invoke(scope: Scope, it: a): GetRecordedSubstitutionIntakeEventsOnceAndStream {
        val thread = scope.g(PostExecutionThread::class, null, null) as PostExecutionThread
        val executor = scope.g(ThreadExecutor::class, null, null) as ThreadExecutor
        // The repository is requested by the IntakeRepository class alone, with both extra
        // arguments null, the same way the grouped substitution events factory asks for it.
        val repository = scope.g(IntakeRepository::class, null, null) as IntakeRepository
        // The constructor order is repository, executor, thread, so keep these arguments in place
        // when changing the lookups above.
        return GetRecordedSubstitutionIntakeEventsOnceAndStream(repository, executor, thread)
    }
}
