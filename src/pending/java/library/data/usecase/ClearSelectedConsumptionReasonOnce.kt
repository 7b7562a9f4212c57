package library.data.usecase

import a7.a_2
import corelib.ClickEvent
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.CompletableUseCase

class ClearSelectedConsumptionReasonOnce(private val selectedConsumption: SelectedConsumptionReasonDataStore,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread) : CompletableUseCase<ClickEvent>(threadExecutor, postExecutionThread) {
    /**
     * The ClickEvent is never read; any click clears the selected consumption reasons through the
     * data store.
     */
    override fun buildUseCaseObservable(params: ClickEvent): a_2 {
        return selectedConsumption.clearSelectedReasons()
    }
}
