package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.intake.ScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase


class GetScheduleItemsOnceAndStream(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<ScheduleEntity>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * The Unit is unused; this only hands back the repository's schedule stream, with no
     * error fallback, so failures end the Flowable.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<ScheduleEntity>> {
        return repository.getAllSchedulesOnceAndStream()
    }

}
