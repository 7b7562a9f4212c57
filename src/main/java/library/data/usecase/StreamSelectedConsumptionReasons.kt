/*
 * Exposes the selected-reasons data store's stream of selected consumption reasons as a use case
 * that takes no parameters. The stream is keyed by an Int, and each key holds a list of
 * ConsumptionReasonEntity. It is returned unchanged, so all emissions, their timing and any errors
 * come straight from the store.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.FlowableUseCase

class StreamSelectedConsumptionReasons(private val selectedConsumption: SelectedConsumptionReasonDataStore,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread): FlowableUseCase<HashMap<Int, List<ConsumptionReasonEntity>>,
        Unit>(
        threadExecutor,
        postExecutionThread) {
  /**
   * No mapping happens, and the HashMap instances emitted are the store's own.
   */
  override fun buildUseCaseObservable(params: Unit): Flowable<HashMap<Int, List<ConsumptionReasonEntity>>> {
    return selectedConsumption.streamSelectedReasons()
  }
}
