package feature.craving

import io.reactivex.functions.Consumer
import logging.AppLog as Logger

/**
 * Logs failures while loading an existing craving; state stays unset.
 */
internal object CravingItemLoadErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = Logger.e(throwable)
}
