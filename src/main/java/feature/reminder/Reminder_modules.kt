/*
 * Koin modules wiring the reminder feature: its view models, one shared ReminderInteractor, and
 * the Android scheduler bound as ReminderScheduler.
 */
package feature.reminder

import feature.reminder.detail.EditReminderViewModel
import app.reminder.AndroidReminderScheduler
import io.reactivex.schedulers.Schedulers
import library.core.notification.NotificationChannelManager
import library.data.interactor.ReminderInteractor
import library.data.provider.ReminderScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewmodels = module {
    viewModel { ReminderListViewModel(get()) }
    // The reminderId must be supplied as a definition parameter whenever this view model is
    // requested.
    viewModel { (reminderId: Long) -> EditReminderViewModel(reminderId, get()) }
}

val interactors = module {
    single { ReminderInteractor(get(), get(), Schedulers.io(), get(), get()) }
}

val provider = module {
    single {
        // The cast makes the definition's type ReminderScheduler, so get<ReminderScheduler>()
        // resolves to this single instance.
        AndroidReminderScheduler(androidContext(), get<NotificationChannelManager>()) as ReminderScheduler
    }
}
