/*
 * Forwards each throwable RxJava passes to this Consumer to j.a.a.d.
 */
package feature.statistics.consumption

import io.reactivex.functions.Consumer

internal object SelectedTimeframeErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        j.a.a.d(e)
    }
}
