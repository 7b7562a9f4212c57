/*
 * Timber tree that sends error-level throwables to Firebase Crashlytics and writes entries to
 * logcat. log first checks isLoggable, then records an ERROR throwable together with its message.
 * Messages shorter than MAX_LOG_LENGTH are printed in one call and return early; longer ones go
 * through the chunking loop. ASSERT entries go to Log.wtf and all other priorities to Log.println.
 */
package library.core.development.tools.provider

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val isLoggable: Boolean = isLoggable(priority);

        if (isLoggable) {
            // Only ERROR entries that carry a throwable reach Crashlytics, and the message is
            // logged before the exception is recorded.
            if (priority == Log.ERROR && t != null) {
                FirebaseCrashlytics.getInstance().log(message);
                FirebaseCrashlytics.getInstance().recordException(t);
            }

            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return
            }
        }

        // Split the message into chunks of at most MAX_LOG_LENGTH, breaking at line ends
        var i: Int = 0
        val length: Int = message.length

        while (i < length) {
            var newline: Int = message.indexOf('\n', i)
            // With no newline left, the rest of the message counts as one line.
            newline = if (newline != -1) newline else length

            do {
                // For example, a 9000-character line prints as 0–4000, 4000–8000 and 8000–9000.
                val end: Int = Math.min(newline, i + MAX_LOG_LENGTH)
                val part: String = message.substring(i, end)

                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }

                i = end
            } while (i < newline)

            // Steps past the newline character itself, so it is never printed.
            ++i
        }
    }

    override fun isLoggable(priority: Int): Boolean {
        // Any priority other than VERBOSE, DEBUG and INFO passes, so WARN, ERROR and ASSERT do.
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }

    companion object {
        private const val MAX_LOG_LENGTH: Int = 4000
    }
}
