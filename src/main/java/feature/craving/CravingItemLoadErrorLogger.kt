/*
 * An Rx error consumer that logs each received throwable through Timber at error level.
 */
package feature.craving

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CravingItemLoadErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
