/*
 * Toggles one consumption reason in the selected-reason store at a given index. The store's
 * Completable is wrapped in the shared thread handling of CompletableUseCase, so callers run it by
 * invoking the use case with a params object.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.CompletableUseCase

class ToggleSelectedConsumptionReasonOnce(
    private val selectedConsumption: SelectedConsumptionReasonDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<ToggleSelectedConsumptionReasonOnce.ToggleConsumptionReasonParams>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: ToggleConsumptionReasonParams): Completable =
            selectedConsumption.toggleItemInSelectedReason(
                    index = params.index,
                    item = params.reason
            )

    /**
     * Bundles the position and the reason, since CompletableUseCase takes a single params value.
     */
    data class ToggleConsumptionReasonParams(val index: Int, val reason: ConsumptionReasonEntity)
}
