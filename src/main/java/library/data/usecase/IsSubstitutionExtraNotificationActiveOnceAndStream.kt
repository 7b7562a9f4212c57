package library.data.usecase

import io.reactivex.Flowable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository

/**
 * Streams the user preference for the extra substitution notification, once and then on each
 * change.
 */
class IsSubstitutionExtraNotificationActiveOnceAndStream(
        private val repository: UserPreferenceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : library.data.usecase.base.FlowableUseCase<Boolean, Unit>(threadExecutor, postExecutionThread) {

  /**
   * The repository stream is returned without mapping, so it emits exactly what the stored
   * preference stream emits.
   */
  override fun buildUseCaseObservable(params: Unit): Flowable<Boolean> =
          repository.isSubstitutionExtraNotificationOnceAndStream()
}
