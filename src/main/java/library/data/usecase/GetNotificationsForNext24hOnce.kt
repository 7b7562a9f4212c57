/*
 * Builds the list of intake reminders to schedule, based on the user's preferences.
 * buildUseCaseObservable returns an empty list when substitution notifications are off. Otherwise
 * it checks the extra-notification setting, and when that is on it adds one shifted pre-intake
 * entry per intake through addExtraNotificationForScheduledItems. Each preference is read once, so
 * the result reflects the settings at subscription time.
 */
package library.data.usecase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import library.data.entity.intake.IntakeScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ReminderRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.SingleUseCase
import org.threeten.bp.Duration

class GetNotificationsForNext24hOnce(
        private val reminderRepo: ReminderRepository,
        private val userPrefRepo: UserPreferenceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) :
        SingleUseCase<List<IntakeScheduleEntity>, Unit>(threadExecutor, postExecutionThread) {

    // Builds a pre-intake entry for each scheduled intake, moved earlier by the lead time in hours.
    internal fun addExtraNotificationForScheduledItems(directIntakeSchedules: List<IntakeScheduleEntity.DirectIntakeScheduleEntity>, leadHours: Long): List<IntakeScheduleEntity> {
        // Sized to the input because each direct schedule yields exactly one pre-intake entry;
        // only the hour shifts, the minute is kept.
        return ArrayList<IntakeScheduleEntity>(directIntakeSchedules.size).apply {
            for (entity in directIntakeSchedules) {
                // Hour wraps to the previous day; a 9:30 intake with a 2-hour lead gives 7:30, a 0:30 one gives 22:30.
                add(IntakeScheduleEntity.PreIntakeScheduleEntity(entity.intake, entity.schedule, (entity.schedule.hour - leadHours.toInt()).mod(24), entity.schedule.minute))
            }
        }
    }

    override fun buildUseCaseObservable(params: Unit): Single<List<IntakeScheduleEntity>> {
        return userPrefRepo.isSubstitutionNotificationActiveOnce()
                .flatMap { notificationsActive ->
                    if (!notificationsActive) {
                        // With notifications disabled, the reminder repository is never queried.
                        Single.just(emptyList<IntakeScheduleEntity.DirectIntakeScheduleEntity>())
                    } else {
                        // firstOrError takes only the current setting so the Single completes; a
                        // stream that ends without a value becomes an error.
                        userPrefRepo.isSubstitutionExtraNotificationOnceAndStream()
                                .firstOrError()
                                .flatMap { extraNotificationsActive ->
                                    if (extraNotificationsActive) {
                                        // Pre-intake entries come first, then the direct ones; the
                                        // lead in milliseconds truncates to whole hours, so
                                        // 5,400,000 ms (90 minutes) gives a 1-hour shift.
                                        Singles
                                                .zip(
                                                        reminderRepo.getIntakeSchedulesOnce(),
                                                        userPrefRepo.getSubstitutionExtraLeadOnceAndStream()
                                                                .firstOrError()
                                                                .map { Duration.ofMillis(it).toHours() }
                                        ) { intakeSchedules, leadHours -> addExtraNotificationForScheduledItems(intakeSchedules, leadHours).plus(intakeSchedules) }
                                    } else {
                                        // Without extra notifications the direct schedules pass
                                        // through unchanged.
                                        reminderRepo.getIntakeSchedulesOnce()
                                    }
                                }
                    }
                }
    }

}
