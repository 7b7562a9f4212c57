/*
 * Merges a day's accomplished and unaccomplished objectives into one list ordered by title. The
 * list is emitted again whenever either of the two streams for that date changes. Nothing is
 * produced until both streams have emitted at least once.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import library.data.entity.objective.ObjectiveEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.ObjectiveDataStore
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class StreamObjectiveInformationForDayUsecase(private val objectiveDataStore: ObjectiveDataStore,
                                              threadExecutor: ThreadExecutor,
                                              postExecutionThread: PostExecutionThread) : FlowableUseCase<List<ObjectiveEntity>,
        StreamObjectiveInformationForDayUsecase.ObjectiveInformationParam>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: ObjectiveInformationParam): Flowable<List<ObjectiveEntity>> {

        // distinctUntilChanged drops a list equal to the one just before it from the same stream,
        // so an unchanged repeat does not trigger a new combined emission.
        val accomplished = objectiveDataStore.streamAccomplishedObjectivesForDay(params.date).distinctUntilChanged()
        val notAccomplished = objectiveDataStore.streamUnaccomplishedObjectivesForDay(params.date).distinctUntilChanged()
        return Flowable.combineLatest(accomplished, notAccomplished, BiFunction { t1: List<ObjectiveEntity>,
                                                                                 t2: List<ObjectiveEntity> ->
            return@BiFunction (t1 + t2).sortedBy {
                it.title
            }
        })
    }

    data class ObjectiveInformationParam(val date: LocalDate)
}
