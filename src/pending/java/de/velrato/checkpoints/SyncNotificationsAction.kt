package de.velrato.checkpoints

import io.reactivex.functions.Action
import util.logging.Logger

/**
 * Completion callback for the notification-state stream. It only logs, and only when a logger is
 * registered.
 */
object SyncNotificationsAction : Action {
    override fun run() {
        if (Logger.loggerCount() > 0)
            Logger.d(null, "NotificationStatus changed, synced notifications")
    }
}
