/*
 * Exposes the substitution data store's stream of all schedules as a use case, passing it through
 * without filtering or sorting.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.intake.ScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.base.FlowableUseCase

class StreamScheduleDataUsecase(private val substitutionDataStore: SubstitutionDataStore,
                                threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        FlowableUseCase<List<ScheduleEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit parameter carries nothing and is not read.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<ScheduleEntity>> {

        return substitutionDataStore.getAllSchedulesOnceAndStream()
    }

}
