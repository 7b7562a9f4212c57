package library.data.usecase

import a7.a_2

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

    /**
     * The whole list goes to the repository in one call. An empty list is passed on without a
     * check here.
     */
    override fun buildUseCaseObservable(params: Params): a_2 {
        return repository.insertScheduleDataOnce(params.scheduleEntities)
    }

    data class Params(val scheduleEntities: List<ScheduleEntity>)
}
