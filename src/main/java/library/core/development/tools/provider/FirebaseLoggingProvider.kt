/*
 * At construction, plants a CrashlyticsTree in Timber when forceLogging is set or crash reports
 * are activated in settings, then logs a start message. Each instance plants its own tree, so
 * building two instances plants two trees.
 */
package library.core.development.tools.provider

import android.app.Application

import library.core.preferences.AppSettings

import timber.log.Timber

class FirebaseLoggingProvider(
    private val application: Application,
    private val appSettings: AppSettings,
    private val forceLogging: Boolean,
) {
    init {
        this.initTimber()

        if (Timber.treeCount() > 0) {
            Timber.i("Started logging")
        }
    }

    private fun initTimber() {
        if (this.forceLogging || this.appSettings.crashreportsActivated) {
            Timber.plant(CrashlyticsTree())
            if (Timber.treeCount() > 0) {
                Timber.d("Planted Crashlytics tree")
            }
        }
    }
}
