/*
 * Sends Koin's log messages to Android Logcat under one tag, keeping only those at or above a
 * minimum level.
 */
package app.koin.logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger(
        level: Level
) : Logger(level) {

    private fun logToAndroid(msg: String, level: Level) {
        when(level){
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }

    override fun log(level: Level, msg: String) {
        // Level is an enum, so this compares declaration order and drops messages below the
        // configured level.
        if (this.level <= level)
            logToAndroid(msg, level)
    }
}
