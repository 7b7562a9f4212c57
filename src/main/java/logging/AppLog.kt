package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber, under the names its callers use. Nothing is written until a
 * tree is planted (see FirebaseLoggingProvider).
 */
object AppLog {
    @JvmStatic
    fun treeCount(): Int = Timber.treeCount()

    @JvmStatic
    fun loggerCount(): Int = Timber.treeCount()

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun d(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun debug(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun logDebug(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun log(t: Throwable?, message: String) = Timber.i(t, message)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)
}
