package de.velrato.checkpoints.startup

import android.content.Context
import androidx.startup.Initializer
import app.storage.StorageModules
import zone.ZoneSetup
import de.velrato.checkpoints.di.App
import de.velrato.checkpoints.di.Application
import feature.calendar.CalendarModules
import feature.changelog.ChangelogModules
import feature.onboarding.di.onboardingModule
import feature.reminder.ui.ReminderSummaryProvider
import feature.statistics.StatisticsModuleProvider
import library.core.di.coreModule
import library.core.di.preferenceModule
import library.core.di.telemetryModule
import library.core.di.toolsModule
import library.data.Data
import appcontext.ContextHolder
import profile.ProfileModules
import substance.SubstanceModules
import notification.NotificationModules
import settings.SettingsModules
import report.ReportModules
import export.ExportModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level

/**
 * Initializes the dependency injection with Koin.
 */
class KoinInitializer : Initializer<Unit>, KoinComponent {
    /**
     * Initialize Koin
     *
     * @param context Application context
     */
    override fun create(context: Context) {
        // The context is stored before Koin starts, so it is set before any module is loaded and
        // before zone setup.
        ContextHolder.set(context)
        // GlobalContext.startKoin throws if Koin is already running, so this must run only once
        // per process.
        GlobalContext.startKoin {
            // Only error-level Koin messages are logged.
            androidLogger(level = Level.ERROR)
            androidContext(context)

            // Modules accumulate across the modules(...) calls and are loaded in call order.
            modules(
                listOf(
                    coreModule,
                    telemetryModule,
                    preferenceModule,
                )
            )

            modules(listOf(toolsModule))
            modules(
                Application.getModules()
            )
            modules(
                App.getModules()
            )

            modules(
                StorageModules.getModules()
            )

            modules(
                SettingsModules.getModules()
            )

            modules(
                NotificationModules.getModules()
            )
            modules(
                SubstanceModules.getModules()
            )
            modules(
                ProfileModules.getModules()
            )

            modules(
                Data.getModules()
            )
            modules(
                StatisticsModuleProvider.getModules()
            )
            modules(listOf(onboardingModule))
            modules(
                ChangelogModules.getModules()
            )
            modules(
                ExportModules.getModules()
            )
            modules(
                CalendarModules.getModules()
            )

            modules(ReportModules.getModules())

            modules(
                ReminderSummaryProvider.getSummaries()
            )

        }

        // Runs after startKoin returns, so all modules above are already loaded.
        ZoneSetup.init(context)
    }

    /**
     * No prerequisites. Other initializers, such as the reminder defaults, declare this one so
     * Koin exists before they inject.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
