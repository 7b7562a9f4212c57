/*
 * Builds the reminder list for substitution intakes from user preferences and stored schedules. A
 * one-shot check of the notification switch gates everything. After that, the first values of the
 * extra-notification flag and of the lead time decide whether each schedule gets an earlier
 * PreIntakeScheduleEntity. These earlier entries are listed ahead of the unchanged schedules.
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

/**
 * Provides the intake schedules to notify for while substitution notifications are active,
 * adding an earlier notification for each schedule when extra notifications are enabled
 */
class GetActiveSubstitutionNotifications(
    private val reminderRepo: ReminderRepository,
    private val userPrefRepo: UserPreferenceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<IntakeScheduleEntity>, Unit>(threadExecutor, postExecutionThread) {
    /**
     * Each preference stream is cut to its first value with firstOrError, so a stream that
     * completes empty makes the Single fail. The lead value is read as milliseconds and truncated
     * to whole hours: 5,400,000 ms is 1.5 h, which gives 1.
     */
    override fun buildUseCaseObservable(params: Unit): Single<List<IntakeScheduleEntity>> =
        userPrefRepo.isSubstitutionNotificationActiveOnce().flatMap { isActive ->
            if (isActive) userPrefRepo.isSubstitutionExtraNotificationOnceAndStream()
                .firstOrError()
                .flatMap { extraNotif ->
                    if (extraNotif) Singles.zip(
                        reminderRepo.getIntakeSchedulesOnce(),
                        userPrefRepo.getSubstitutionExtraLeadOnceAndStream()
                            .firstOrError()
                            .map { Duration.ofMillis(it).toHours() }
                    ) { intakeSchedules, leadHours ->
                        addExtraNotificationForScheduledItems(intakeSchedules, leadHours) + intakeSchedules
                    }
                    else reminderRepo.getIntakeSchedulesOnce()
                }
            else Single.just(emptyList())
        }

    /**
     * @param leadHours hours before the main notification
     */
    private fun addExtraNotificationForScheduledItems(
        directIntakeSchedules: List<IntakeScheduleEntity.DirectIntakeScheduleEntity>,
        leadHours: Long
    ): List<IntakeScheduleEntity> = directIntakeSchedules.map {
        // The hour wraps around midnight through mod(24), which stays non-negative: hour 1 with a
        // 3-hour lead gives -2, which becomes 22. The minute is copied unchanged, so the earlier
        // notification is always shifted by whole hours.
        IntakeScheduleEntity.PreIntakeScheduleEntity(
            it.intake,
            it.schedule,
            (it.schedule.hour - leadHours.toInt()).mod(24),
            it.schedule.minute
        )
    }
}
