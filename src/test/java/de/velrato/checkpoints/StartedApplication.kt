package de.velrato.checkpoints

import android.content.pm.ProviderInfo
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.android.controller.ContentProviderController

/**
 * The real Application as Android starts it: the manifest's androidx.startup provider runs its
 * initializers before Application.onCreate. Robolectric creates manifest providers only on first
 * use, after onCreate, so this does that step first.
 */
class StartedApplication : CustomApplication() {
    override fun onCreate() {
        // A new process starts with no initializer run yet; AppInitializer keeps them in a static.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val info = ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@StartedApplication.packageName
        }
        ContentProviderController.of(InitializationProvider()).create(info)
        super.onCreate()
    }
}
