/*
 * Streams the selected consumption reasons for one Int key by forwarding the parameter to the data
 * store's keyed streamSelectedReasons overload. It returns the list stream without transformation,
 * so emissions and errors come directly from the store.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.FlowableUseCase

class StreamSelectedConsumptionUsecase(private val selectedConsumption: SelectedConsumptionReasonDataStore,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread): FlowableUseCase<List<ConsumptionReasonEntity>, Int>(
  threadExecutor,
  postExecutionThread) {
  override fun buildUseCaseObservable(params: Int): Flowable<List<ConsumptionReasonEntity>> {
    // The Int parameter is the only input and selects which stored list is streamed.
    return selectedConsumption.streamSelectedReasons(params)
  }
}
