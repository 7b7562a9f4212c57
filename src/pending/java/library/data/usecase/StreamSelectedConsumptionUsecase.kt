package library.data.usecase

import a7.e_2
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.base.FlowableUseCase

class StreamSelectedConsumptionUsecase(private val selectedConsumption: SelectedConsumptionReasonDataStore,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread): FlowableUseCase<MutableList<ConsumptionReasonEntity>, Int>(
  threadExecutor,
  postExecutionThread) {
  /**
   * The Int parameter goes straight to the store's keyed overload. The mutable list is returned as
   * the store provides it.
   */
  override fun buildUseCaseObservable(params: Int): e_2<MutableList<ConsumptionReasonEntity>> {
    return selectedConsumption.streamSelectedReasons(params)
  }
}
