package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.CompletableUseCase

class ClearSelectedConsumptionReasonOnce(private val selectedConsumption: SelectedConsumptionReasonDataStore,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {
    /**
     * The Unit is never read; any click clears the selected consumption reasons through the
     * data store.
     */
    override fun buildUseCaseObservable(params: Unit): Completable {
        return selectedConsumption.clearSelectedReasons()
    }
}
