/*
 * Stores a list of consumption reasons under an index by passing both straight to the
 * selected-reason data store and returning its Completable.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.CompletableUseCase

class SetSelectedConsumptionReasons(
    private val selectedConsumption: SelectedConsumptionReasonDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SetSelectedConsumptionReasons.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Completable =
        selectedConsumption.setSelectedReasons(params.index, params.reasons)

    /**
     * The index is passed through unchecked, so any range it must fall in is enforced only by the
     * data store.
     */
    data class Params(
        val index: Int,
        val reasons: List<ConsumptionReasonEntity>
    )
}
