package feature.statistics.consumption

import io.reactivex.functions.Consumer

internal object SelectedSubstanceErrorHandler : Consumer<Throwable> {
    /**
     * Receives filterSubject errors. The filter subscription ends after an error.
     */
    override fun accept(e: Throwable) {
        j.a.a.d(e)
    }
}
