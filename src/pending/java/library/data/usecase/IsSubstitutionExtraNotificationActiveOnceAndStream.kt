package library.data.usecase

import a7.e_2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import corelib.l_2

/**
 * Passes the repository's extra-notification preference through unchanged. params is never read.
 */
class IsSubstitutionExtraNotificationActiveOnceAndStream(
        private val repository: UserPreferenceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : library.data.usecase.base.FlowableUseCase<Boolean, l_2>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: l_2): e_2<Boolean> =
          repository.isSubstitutionExtraNotificationOnceAndStream()
}
