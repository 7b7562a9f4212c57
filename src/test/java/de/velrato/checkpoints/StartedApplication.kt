package de.velrato.checkpoints

import android.content.pm.ProviderInfo
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import de.velrato.checkpoints.startup.KoinInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.android.controller.ContentProviderController

/**
 * The real Application as Android starts it: the manifest's androidx.startup provider runs the
 * initializers before Application.onCreate. Robolectric creates manifest providers only on first
 * use, after onCreate, so this does that step first.
 */
class StartedApplication : CustomApplication() {
    override fun onCreate() {
        // A new process starts with no initializer run yet; AppInitializer keeps them in a static.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer.getInstance(this).initializeComponent(KoinInitializer::class.java)
        loadKoinModules(notYetLoaded)
        val info = ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@StartedApplication.packageName
        }
        ContentProviderController.of(InitializationProvider()).create(info)
        super.onCreate()
    }

    /**
     * Definitions the start needs from module lists that are not in the build yet (reminder
     * interactors and scheduler, tracking); drop each line when its list is loaded.
     */
    private val notYetLoaded = module {
        single { library.data.interactor.ReminderInteractor(get(), get(), io.reactivex.schedulers.Schedulers.io(), get(), get()) }
        single<library.data.provider.ReminderScheduler> { app.reminder.AndroidReminderScheduler(androidContext(), get()) }
        factory { feature.tracking.mapper.SubstitutionItemMapper(get()) }
        factory { library.core.notification.NotificationChannelManager(androidContext()) }
    }
}
