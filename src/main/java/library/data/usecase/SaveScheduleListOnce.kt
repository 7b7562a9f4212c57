/*
 * Saves a list of schedule entities in one call to the substitution repository's
 * insertScheduleDataOnce.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.entity.intake.ScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

class SaveScheduleListOnce(
        private val repository: SubstitutionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveScheduleListOnce.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Completable {
        // The whole list is handed over at once with no per-item checks; an empty list is passed
        // through as is.
        return repository.insertScheduleDataOnce(params.scheduleEntities)
    }

    data class Params(val scheduleEntities: List<ScheduleEntity>)
}
