package de.velrato.checkpoints

import io.reactivex.functions.Action
import util.logging.Logger

/**
 * Completion callback for storing the exit timestamp. It logs the stored value when a logger is
 * registered.
 */
class ExitTimestampAction(val timestamp : Long) : Action{
    override fun run() {
        if (Logger.loggerCount() > 0)
            Logger.d(null, "User has left application, set timestamp to ${timestamp}")
    }
    }
