/*
 * Logs any throwable it is given through Timber at error level.
 */
package feature.statistics.consumption

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
