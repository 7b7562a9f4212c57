package de.velrato.checkpoints

import io.reactivex.functions.Consumer
import util.logging.Logger

/**
 * Error callback for the lock-timeout check. On an error no lock-screen event is triggered.
 */
object LockScreenErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(t)
    }
}
