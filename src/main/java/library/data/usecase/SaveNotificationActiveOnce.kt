/*
 * Stores notification preferences in two steps: the substitution notification flag first, then the
 * extra notification setting. A sealed parameter type holds the extra setting as disabled or as a
 * lead time, and a private helper maps it to one repository call.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.CompletableUseCase

class SaveNotificationActiveOnce(
        private val repository: UserPreferenceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveNotificationActiveOnce.NotificationPreferenceParams>(threadExecutor, postExecutionThread) {

    private fun buildExtraNotificationObservable(params: NotificationPreferenceParams): Completable {
        // The when is an expression over a sealed class, so adding a subclass without a branch
        // here fails to compile.
        return when (params.extraNotificationPreferences) {
            is ExtraNotificationPreferenceParams.ExtraNotificationDisabled -> {
                // Disabled is saved as false with a lead time of 0.
                repository.saveExtraNotificationActiveOnce(
                        false,
                        0
                )
            }
            is ExtraNotificationPreferenceParams.ExtraNotificationLeadTime -> {
                repository.saveExtraNotificationActiveOnce(
                        true,
                        params.extraNotificationPreferences.leadTimeInMilli
                )
            }
        }
    }

    override fun buildUseCaseObservable(params: NotificationPreferenceParams): Completable {
        // andThen runs the extra save only after the flag save completes; an error in the flag
        // save skips it.
        return repository.saveSubstitutionNotificationActiveOnce(params.notificationActive)
                .andThen(buildExtraNotificationObservable(params))
    }

    data class NotificationPreferenceParams(
            val notificationActive: Boolean,
            val extraNotificationPreferences: ExtraNotificationPreferenceParams
    )

    sealed class ExtraNotificationPreferenceParams {
        object ExtraNotificationDisabled : ExtraNotificationPreferenceParams()
        data class ExtraNotificationLeadTime(
                val leadTimeInMilli: Long
        ) : ExtraNotificationPreferenceParams()
    }
}
