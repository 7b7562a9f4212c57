package library.data.usecase

import a7.Flowable

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.FlowableUseCase

import corelib.ClickEvent

class GetSubstitutionExtraNotificationLeadOnceAndStream(
    private val repository: UserPreferenceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<Long, ClickEvent>(
    threadExecutor, postExecutionThread
) {

    /**
     * The ClickEvent is never read; the Long preference stream is passed through as is, with no
     * default value or error fallback.
     */
    override fun buildUseCaseObservable(params: ClickEvent): Flowable<Long> {
        return repository.getSubstitutionExtraLeadOnceAndStream()
    }

}
