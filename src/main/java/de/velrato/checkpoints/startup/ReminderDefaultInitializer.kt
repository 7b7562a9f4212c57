package de.velrato.checkpoints.startup

import android.content.Context
import androidx.startup.Initializer
import de.velrato.checkpoints.R
import io.reactivex.Completable
import library.data.interactor.ReminderInteractor
import library.data.store.base.ApplicationInformationDataStore
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Init reminder with a default entries.
 *
 * @constructor Create empty Reminder default initializer
 */
class ReminderDefaultInitializer : Initializer<Unit>, KoinComponent {

    /**
     * inject() is lazy. Both stores resolve on first use inside create(), after KoinInitializer
     * has run.
     */
    private val appInfo: ApplicationInformationDataStore by inject()
    private val reminderInteractor: ReminderInteractor by inject()

    /**
     * Check if app has stored if default entries are loaded.
     *
     * - If are entries marked as loaded (on first init) the load process is cancelled.
     * - If the app should load entries it will add default reminder entries.
     *
     * @param context Context of the application
     */
    override fun create(context: Context) {
        // Logs only when a logger is registered.
        if (Timber.treeCount() > 0) {
            Timber.d("Run init of reminder default init")
        }
        // The flag is set only after every default save completes. If a save fails, andThen is
        // skipped, the flag stays false, and defaults are tried again on the next start. Merge
        // runs all saves together, so their completion order is not fixed.
        appInfo.isDefaultReminderAdded().flatMapCompletable { defaultReminderAdded ->
            if (defaultReminderAdded) {
                // Reminder has been added: Abort
                Completable.complete()
            } else {
                // Add the default reminders
                Completable.merge(getDefaultReminder(context))
            }
        }.andThen(
            // After the data has been added, mark init as done
            appInfo.setDefaultReminderAdded(true)
        ).subscribe({}, { error ->
            // The flag stays false, so defaults are tried again on the next start.
            Timber.e(error, "Default reminder init failed")
        })
    }

    /**
     * Koin must be started first, or the injected stores cannot resolve.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }

    private fun getDefaultReminder(
        context: Context
    ): List<Completable> {
        // Three defaults: Monday, Wednesday and Friday at 17:30; a single one at 09:00 fourteen
        // days after the first start; and a daily one at 09:30.
        return listOf(
            reminderInteractor.saveReminder(
                0L,
                title = context.getString(R.string.reminder_default_1_title),
                body = context.getString(R.string.reminder_default_1_body),
                time = LocalTime.of(17, 30),
                days = listOf(
                    DayOfWeek.MONDAY,
                    DayOfWeek.WEDNESDAY,
                    DayOfWeek.FRIDAY,
                )
            ),
            reminderInteractor.saveReminder(
                0L,
                title = context.getString(R.string.reminder_default_2_title),
                body = context.getString(R.string.reminder_default_2_body),
                // Date time mixes local date and time into a date time with 2 weeks from now.
                dateTime = LocalDateTime.of(
                    LocalDate.now().plusDays(2 * 7),
                    LocalTime.of(9, 0)
                ),
            ),
            reminderInteractor.saveReminder(
                0L,
                title = context.getString(R.string.reminder_default_3_title),
                body = context.getString(R.string.reminder_default_3_body),
                time = LocalTime.of(9, 30),
                days = listOf(
                    DayOfWeek.MONDAY,
                    DayOfWeek.TUESDAY,
                    DayOfWeek.WEDNESDAY,
                    DayOfWeek.THURSDAY,
                    DayOfWeek.FRIDAY,
                    DayOfWeek.SATURDAY,
                    DayOfWeek.SUNDAY,
                )
            ),
        )
    }
}
