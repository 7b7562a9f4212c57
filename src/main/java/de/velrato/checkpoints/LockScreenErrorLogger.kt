/*
 * Rx error consumer that hands each throwable to Timber at error level.
 */
package de.velrato.checkpoints

import io.reactivex.functions.Consumer
import timber.log.Timber

object LockScreenErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
