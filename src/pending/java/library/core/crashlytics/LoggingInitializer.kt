/*
 * Builds a new CrashlyticsTree and passes it to j.a.a.f only when app settings have crash reports
 * activated at construction.
 */
package library.core.crashlytics

import android.app.Application
import library.core.preferences.AppSettings

class LoggingInitializer
(application: Application, private val appSettings: AppSettings) {
    /**
     * Start logging if it is activated by app settings
     */

    private fun plantTreeIfEnabled() {
        if (this.appSettings.crashreportsActivated) j.a.a.f(CrashlyticsTree())
        if (j.a.a.g() > 0) {
            j.a.a.b(null, "Started logging")
        }
    }

    init {
        // The settings check runs once, so later changes need a new instance.
        this.plantTreeIfEnabled()
    }
}
