package feature.craving

import io.reactivex.functions.Consumer
import logging.AppLog as Logger

/**
 * Logs failed deletions; no navigation event is emitted in that case.
 */
internal object DeleteCravingErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = Logger.e(throwable)
}
