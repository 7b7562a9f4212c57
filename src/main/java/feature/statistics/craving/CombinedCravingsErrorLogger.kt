/*
 * Logs every Throwable this RxJava Consumer receives as an error through Timber.
 */
package feature.statistics.craving

import io.reactivex.functions.Consumer
import timber.log.Timber

object CombinedCravingsErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
