package combiners

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Pairs the latest PIN and confirmation texts; emits again whenever either one changes.
 */
object PinCombiner {
    fun combine(
        pin: Observable<CharSequence>,
        confirmation: Observable<CharSequence>,
    ): Observable<Pair<CharSequence, CharSequence>> = Observables.combineLatest(pin, confirmation) { a, b -> a to b }
}
