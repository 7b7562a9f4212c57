/*
 * Passes every Throwable this RxJava Consumer receives straight to a.d.
 */
package feature.statistics.craving

import io.reactivex.functions.Consumer
import j.a.a

object TriggerDistributionErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        a.d(error)
    }
}
