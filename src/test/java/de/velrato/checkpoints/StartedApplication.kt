package de.velrato.checkpoints

import android.content.pm.ProviderInfo
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.chibatching.kotpref.Kotpref
import com.evernote.android.job.JobManager
import de.velrato.checkpoints.preferences.model.ApplicationInformationModel
import de.velrato.checkpoints.preferences.model.UserPreferenceModel
import de.velrato.checkpoints.startup.KoinInitializer
import library.core.preferences.AppSettings
import library.storage.db.StorageDatabase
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
        // Nor a database, job manager or preference cache of an earlier test's run.
        StorageDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Kotpref.init(this)
        listOf(AppSettings, ApplicationInformationModel, UserPreferenceModel).forEach { it.clear() }
        // A user of the installed version, who has seen its update highlight (the changelog test sets an older one).
        @Suppress("DEPRECATION")
        ApplicationInformationModel.lastAppVersion = packageManager.getPackageInfo(packageName, 0).versionCode
        AppInitializer.getInstance(this).initializeComponent(KoinInitializer::class.java)
        val info = ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@StartedApplication.packageName
        }
        ContentProviderController.of(InitializationProvider()).create(info)
        super.onCreate()
    }
}
