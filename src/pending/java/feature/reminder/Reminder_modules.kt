package feature.reminder

import feature.reminder.detail.EditReminderViewModel
import library.core.notification.NotificationChannelManager
import library.data.interactor.ReminderInteractor
import library.data.provider.ReminderScheduler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import scheduler.DefaultReminderScheduler

val viewmodels = module {
    viewModel { ReminderListViewModel(get()) }
    // Callers must pass the reminder id as a Long parameter when they request this ViewModel.
    viewModel { (reminderId: Long) -> EditReminderViewModel(reminderId, get()) }
}

val interactors = module {
    single { ReminderInteractor(get(), get(), null, get(), get()) }
}

val provider = module {
    single {
        // The cast registers this single as ReminderScheduler, so get<ReminderScheduler>() can
        // resolve it.
        DefaultReminderScheduler(ec.a_2.b(this), get<NotificationChannelManager>()) as ReminderScheduler
    }
}
