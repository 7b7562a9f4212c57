/*
 * Declares two Koin modules: the first binds app-wide navigation, reminder job, sync and
 * database-transfer objects, and the second builds the screen view models, which pull those and
 * other types through get(). A single is built on first request and then shared, while a factory
 * yields a new instance per request. Types used here but not bound here, such as AppSettings, must
 * come from other loaded modules.
 */
package de.velrato.checkpoints.di

import com.evernote.android.job.JobCreator
import de.velrato.checkpoints.AppNavigationProvider
import de.velrato.checkpoints.MainActivityViewModel
import de.velrato.checkpoints.MainCalendarNavigationHandler
import de.velrato.checkpoints.lockscreen.LockScreenViewModel
import de.velrato.checkpoints.notification.ReminderJobCreator
import de.velrato.checkpoints.notification.SyncEngine
import de.velrato.checkpoints.preferences.BackupViewModel
import de.velrato.checkpoints.preferences.DatabaseTransfer
import de.velrato.checkpoints.preferences.MainSettingViewModel
import de.velrato.checkpoints.preferences.PinConfirmationViewModel
import de.velrato.checkpoints.preferences.PinSettingsViewModel
import feature.calendar.CalendarNavigator
import library.core.navigation.NavigationProvider
import library.core.preferences.AppSettings
import library.data.interactor.ReminderInteractor
import library.data.provider.ReminderScheduler
import library.data.store.base.AppSettingsDataStore
import library.data.store.base.ApplicationInformationDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val builder = module {
    single<CalendarNavigator> { MainCalendarNavigationHandler() }
    // The name qualifier means lookups must pass named("reminderJobCreator"), and each lookup gets
    // a fresh ReminderJobCreator.
    factory<JobCreator>(named("reminderJobCreator")) { ReminderJobCreator() }
    single {
        // Resolved before the interactor, which comes first in the constructor
        val scheduler = get<ReminderScheduler>()
        val interactor = get<ReminderInteractor>()
        // The three trailing get() calls are resolved from the parameter types of the SyncEngine
        // constructor.
        SyncEngine(interactor, scheduler, get(), get(), get())
    }
    // A factory, so each BackupViewModel gets its own DatabaseTransfer bound to the application
    // context.
    factory<DatabaseTransfer> { DatabaseTransfer(androidContext()) }
    single<NavigationProvider> { AppNavigationProvider(androidContext()) }

}

val timelineModule = module {
    // Koin's viewModel definitions hand instances to Android's ViewModel store, so one instance is
    // kept per owning screen.
    viewModel {
        // Data stores are resolved before the sync engine, which comes first in the constructor
        val informationStore = get<ApplicationInformationDataStore>()
        val settingsStore = get<AppSettingsDataStore>()
        MainActivityViewModel(get(), informationStore, settingsStore)
    }

    viewModel {
        PinSettingsViewModel(get(), get<AppSettings>())
    }

    viewModel {
        PinConfirmationViewModel(get())
    }

    viewModel {
        LockScreenViewModel(get<AppSettings>(), get())
    }

    viewModel {
        MainSettingViewModel(get())
    }

    viewModel {
        BackupViewModel(get<DatabaseTransfer>())
    }
}
