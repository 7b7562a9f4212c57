package library.data.usecase

import io.reactivex.Flowable

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.FlowableUseCase


class GetSubstitutionExtraNotificationLeadOnceAndStream(
    private val repository: UserPreferenceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<Long, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * The Unit is never read; the Long preference stream is passed through as is, with no
     * default value or error fallback.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<Long> {
        return repository.getSubstitutionExtraLeadOnceAndStream()
    }

}
