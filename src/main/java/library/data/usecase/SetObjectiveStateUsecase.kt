/*
 * Records an objective as accomplished or not accomplished for a given day, choosing one of two
 * data-store calls from the accomplished flag.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.ObjectiveDataStore
import library.data.usecase.base.CompletableUseCase
import org.threeten.bp.LocalDate

class SetObjectiveStateUsecase(
    private val objectiveDataStore: ObjectiveDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SetObjectiveStateUsecase.ObjectiveStateParam>(threadExecutor, postExecutionThread) {

    data class ObjectiveStateParam(
        val id: Long,
        val date: LocalDate,
        val accomplished: Boolean
    )

    override fun buildUseCaseObservable(params: ObjectiveStateParam): Completable {
        /**
         * The when covers both Boolean values, so it needs no else branch. True goes to
         * accomplishObjective and false to unaccomplishObjective, each with the same id and date.
         */
        return when (params.accomplished) {
            true -> objectiveDataStore.accomplishObjective(params.id, params.date)
            false -> objectiveDataStore.unaccomplishObjective(params.id, params.date)
        }
    }
}
