/*
 * RxJava Consumer that passes each received Throwable to a.d.
 */
package feature.statistics.craving

import io.reactivex.functions.Consumer
import j.a.a

object TimeFrameErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        a.d(error)
    }
}
