package de.velrato.checkpoints.startup

import android.content.Context
import androidx.startup.Initializer
import app.storage.StorageModules
import de.velrato.checkpoints.di.App
import de.velrato.checkpoints.di.ApplicationModuleList
import feature.calendar.CalendarModules
import feature.objective.ObjectiveModules
import feature.changelog.ChangelogModules
import feature.craving.di.CravingModules
import feature.mood.di.MoodModules
import feature.provider.ProviderModules
import feature.statistics.StatisticsModuleProvider
import feature.onboarding.di.getOnboardingModule
import library.core.di.coreModule
import library.core.di.preferenceModule
import library.core.di.telemetryModule
import library.core.di.toolsModule
import library.data.Data
import com.chibatching.kotpref.Kotpref
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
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
        Kotpref.init(context)
        // startKoin throws if Koin is already running, so this must run only once
        // per process.
        startKoin {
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
                ApplicationModuleList.applicationModules()
            )
            modules(
                App.modules
            )

            modules(
                StorageModules.getModules()
            )


            modules(
                Data.modules
            )
            modules(listOf(getOnboardingModule()))
            modules(
                ChangelogModules.getModules()
            )
            modules(
                CalendarModules.getModules()
            )
            modules(
                CravingModules.getModules()
            )
            modules(
                MoodModules.modules
            )
            modules(
                StatisticsModuleProvider.getModules()
            )
            modules(
                ProviderModules.getModules()
            )
            modules(
                ObjectiveModules.getModules()
            )


        }

        // Runs after startKoin returns, so all modules above are already loaded.
        AndroidThreeTen.init(context)
    }

    /**
     * No prerequisites. Other initializers, such as the reminder defaults, declare this one so
     * Koin exists before they inject.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
