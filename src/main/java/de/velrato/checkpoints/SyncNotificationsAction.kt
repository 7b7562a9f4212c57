/*
 * Completion callback that debug-logs a notification sync, only when a Timber tree is planted.
 */
package de.velrato.checkpoints

import io.reactivex.functions.Action
import timber.log.Timber

object SyncNotificationsAction : Action {
    override fun run() {
        if (Timber.treeCount() > 0)
            Timber.d("NotificationStatus changed, synced notifications")
    }
}
