package de.velrato.checkpoints

import io.reactivex.functions.Consumer
import util.logging.Logger

/**
 * Error callback for the notification-state stream. It passes every throwable to Logger.e without
 * a logger check.
 */
object NotificationErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(t)
    }
}
