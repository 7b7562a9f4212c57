/*
 * Completion callback that debug-logs the exit timestamp it holds, only when a Timber tree is
 * planted.
 */
package de.velrato.checkpoints

import io.reactivex.functions.Action
import timber.log.Timber

class ExitTimestampAction(val timestamp : Long) : Action{
    override fun run() {
        if (Timber.treeCount() > 0)
            Timber.d("User has left application, set timestamp to ${timestamp}")
    }
    }
