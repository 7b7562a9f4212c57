package library.core.crashlytics

import android.util.Log
import com.crashlytics.android.Crashlytics

/**
 * A tree that sends all logs of a priority above [Log.INFO] to Firebase crash reports and sets the appropriate keys
 */
class CrashlyticsTree : j.a.a.b() {
    private val priorityKey = "priority"
    private val tagKey = "tag"
    private val messageKey = "message"

    override fun k(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Anything but VERBOSE, DEBUG and INFO is reported, so WARN, ERROR, ASSERT and any unknown
        // priority pass.
        if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
            // Keys are set before the exception is logged so this report carries them.
            Crashlytics.setInt(this.priorityKey, priority)
            Crashlytics.setString(this.tagKey, tag)
            Crashlytics.setString(this.messageKey, message)
            if (t == null) {
                // Without a throwable, a new Exception carries the message, so its stack trace
                // points here, not at the caller.
                Crashlytics.logException(Exception(message))
            } else {
                Crashlytics.logException(t)
            }
        }
    }
}
