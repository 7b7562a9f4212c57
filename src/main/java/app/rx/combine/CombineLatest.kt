package app.rx.combine

import io.reactivex.Flowable
import io.reactivex.Observable
import com.zhuinden.tupleskt.Tuple6
import com.zhuinden.tupleskt.Tuple7
import kotlin.Triple

/**
 * Each tuple slot holds the value from the source in the same argument position, so reordering the
 * arguments reorders the fields.
 */
fun <T1, T2, T3> combineFlowableTriple(f1: Flowable<T1>, f2: Flowable<T2>, f3: Flowable<T3>): Flowable<Triple<T1, T2, T3>> {
    return Flowable.combineLatest(f1, f2, f3, FlowableTripleCombiner::apply)
}

fun <T1, T2, T3, T4, T5, T6> combineFlowableTuple6(
        f1: Flowable<T1>,
        f2: Flowable<T2>,
        f3: Flowable<T3>,
        f4: Flowable<T4>,
        f5: Flowable<T5>,
        f6: Flowable<T6>): Flowable<Tuple6<T1, T2, T3, T4, T5, T6>> {
    // Values go into Tuple6 fields in argument order, f1 through f6.
    return Flowable.combineLatest(f1, f2, f3, f4, f5, f6, FlowableTuple6Combiner::combine)
}

fun <T1, T2, T3, T4, T5, T6, T7> combineFlowableTuple7(
        f1: Flowable<T1>,
        f2: Flowable<T2>,
        f3: Flowable<T3>,
        f4: Flowable<T4>,
        f5: Flowable<T5>,
        f6: Flowable<T6>,
        f7: Flowable<T7>): Flowable<Tuple7<T1, T2, T3, T4, T5, T6, T7>> {
    return Flowable.combineLatest(f1, f2, f3, f4, f5, f6, f7, FlowableTuple7Combiner::apply)
}

/**
 * This packs values the same way as combineFlowableTuple6, but takes Observable sources.
 */
fun <T1, T2, T3, T4, T5, T6> combineObservableTuple6(
        f1: Observable<T1>,
        f2: Observable<T2>,
        f3: Observable<T3>,
        f4: Observable<T4>,
        f5: Observable<T5>,
        f6: Observable<T6>): Observable<Tuple6<T1, T2, T3, T4, T5, T6>> {
    return Observable.combineLatest(f1, f2, f3, f4, f5, f6, ObservableTuple6Combiner::combine)
}
