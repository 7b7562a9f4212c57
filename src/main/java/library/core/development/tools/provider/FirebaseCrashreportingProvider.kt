/*
 * Turns on Firebase Crashlytics collection in one of two ways: at construction when the stored
 * crash-report setting is true, or later through enableCrashreporting. Neither path turns
 * collection off. Its messages are sent to Timber only when at least one tree is planted.
 */
package library.core.development.tools.provider

import com.google.firebase.crashlytics.FirebaseCrashlytics

import library.core.preferences.AppSettings

import timber.log.Timber

class FirebaseCrashreportingProvider(
    private val instance: FirebaseCrashlytics,
    preferences: AppSettings,
) : CrashreportingProvider {
    init {
        val activated = preferences.crashreportsActivated

        // Only an exact true enables collection; any other value leaves the Crashlytics flag
        // untouched.
        if (true == activated) {
            if (Timber.treeCount() > 0) {
                Timber.i("Auto-Init FirebaseCrashreporting")
            }

            this.instance.isCrashlyticsCollectionEnabled = true
        } else {
            if (Timber.treeCount() > 0) {
                Timber.i("Did NOT auto-init FirebaseCrashreporting")
            }
        }
    }

    override fun enableCrashreporting() {
        if (Timber.treeCount() > 0) {
            Timber.i("Enable FirebaseCrashreporting")
        }

        this.instance.isCrashlyticsCollectionEnabled = true
    }
}
