package feature.craving

import io.reactivex.functions.Consumer
import logging.AppLog as Logger

/**
 * Logs failures of the selected-trigger stream; later trigger updates stop arriving.
 */
internal object SelectedTriggerErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = Logger.e(throwable)
}
