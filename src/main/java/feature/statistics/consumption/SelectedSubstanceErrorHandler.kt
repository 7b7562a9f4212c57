/*
 * Logs each throwable RxJava passes to this Consumer through Timber at error level.
 */
package feature.statistics.consumption

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SelectedSubstanceErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
