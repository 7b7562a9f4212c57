package library.core.crashlytics

import android.content.Context
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import library.core.preferences.AppSettings

/**
 * Initializes Firebase [Crashlytics] when the object is constructed, if app settings say so
 */
class FirebaseCrashReporter(
        private val context: Context,
        private val crashlytics: Crashlytics,
        preferences: AppSettings)
    : CrashReportingToggle {

    override fun enable() {
        if (j.a.a.g() > 0) j.a.a.b(null, "Enable FirebaseCrashreporting")
        // Starts the injected instance regardless of the stored setting, so calling enable()
        // overrides an opt-out.
        Fabric.with(context, crashlytics)
    }

    /**
     * Initialize if app settings say so
     */
    init {
        // Checked only at construction, so reporting starts automatically only when the user has
        // already opted in.
        if (preferences.crashreportsActivated) {
            if (j.a.a.g() > 0) j.a.a.b(null, "Auto-Init FirebaseCrashreporting")
            Fabric.with(this.context, Crashlytics())
        } else {
            if (j.a.a.g() > 0) j.a.a.b(null, "Did NOT auto-init FirebaseCrashreporting")
        }
    }
}
