/*
 * Passes each error it receives to Timber, logged at error level.
 */
package feature.calendar

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
    }

}
