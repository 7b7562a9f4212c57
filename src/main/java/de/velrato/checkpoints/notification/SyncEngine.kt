/*
 * Keeps scheduled reminders in step with the reminder data through two cold Completables. On every
 * emission from ReminderInteractor, each one first cancels what is already scheduled and then
 * schedules the new set. Custom reminders go through ReminderScheduler. Substitution reminders are
 * cancelled by the JobManager tag "substitution", converted by SubstitutionItemMapper, and
 * scheduled through SubstitutionReminderJob. Nothing runs until a caller subscribes, and the work
 * then runs on the io scheduler.
 */
package de.velrato.checkpoints.notification

import com.evernote.android.job.JobManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import library.core.notification.NotificationChannelManager
import library.core.notification.NotificationType
import library.data.interactor.ReminderInteractor
import library.data.provider.ReminderScheduler
import library.data.usecase.GetActiveSubstitutionNotifications
import feature.tracking.mapper.SubstitutionItemMapper
import timber.log.Timber

class SyncEngine(
    reminderInteractor: ReminderInteractor,
    private val reminderScheduler: ReminderScheduler,
    private val getActiveActiveSubstitutionNotifications: GetActiveSubstitutionNotifications,
    private val subNotifItem: SubstitutionItemMapper,
    private val notificationChannelManager: NotificationChannelManager
) {

    /**
     * Each emitted list replaces the earlier schedule: cancelAll must complete before the list is
     * passed on, flattened, and each reminder is scheduled on its own.
     */
    val customReminderSyncing: Completable =
        reminderInteractor.streamCustomReminder()
            .doOnNext { Timber.d("Create jobs for the following general reminder: $it") }
            .flatMapSingle {
                reminderScheduler.cancelAll().andThen(Single.just(it))
            }
            .flatMapIterable { it }
            .flatMapCompletable { reminderScheduler.scheduleReminder(it) }
        .subscribeOn(io())
        .observeOn(io())

    val substitutionReminderSyncing: Completable = reminderInteractor.streamSubstitutionReminder()
        .doOnComplete { Timber.d("Start syncing for substitution reminder") }
        .flatMapSingle {
            // Clearing the tagged jobs first means a substitution that was dropped from the data
            // cannot fire from an earlier sync.
            cancelSubstitutionReminder().andThen(Single.just(it))
        }
        .flatMapCompletable { remainingSubstitutions ->
            notificationChannelManager.initChannel(NotificationType.SUBSTITUTION)
            // The channel is created and the jobs are scheduled synchronously inside this lambda,
            // so the Completable returned afterwards only marks this emission as done.
            remainingSubstitutions.map {
                SubstitutionReminderJob.scheduleSubstitutionNotification(
                    subNotifItem.toSubstitutionItem(
                        it
                    )
                )
            }
            return@flatMapCompletable Completable.complete()
        }
        .doOnComplete { Timber.d("Finished syncing for substitution reminder") }
        .subscribeOn(io())
        .observeOn(io())

    fun cancelAllJobs() = Completable.fromAction { JobManager.instance().cancelAll() }
    fun cancelSubstitutionReminder() = Completable.fromAction { JobManager.instance().cancelAllForTag("substitution") }
}
