/*
 * Wraps RxJava's combineLatest so callers get the latest value of each source packed into a
 * Triple, Tuple6 or Tuple7 without writing a combiner lambda. Each function passes its sources
 * plus one combiner object's method. Nothing is emitted until every source has emitted once, then
 * a new tuple comes whenever any source emits.
 */
package app.rx.combine

import io.reactivex.Flowable as e_2
import io.reactivex.Observable as l_2
import com.zhuinden.tupleskt.Tuple6
import com.zhuinden.tupleskt.Tuple7
import kotlin.Triple

fun <T1, T2, T3> combineFlowableTriple(f1: e_2<T1>, f2: e_2<T2>, f3: e_2<T3>): e_2<Triple<T1, T2, T3>> {
    // Argument order fixes tuple position: f1's value is first, f3's is third.
    return e_2.combineLatest(f1, f2, f3, FlowableTripleCombiner::apply)
}

fun <T1, T2, T3, T4, T5, T6> combineFlowableTuple6(
        f1: e_2<T1>,
        f2: e_2<T2>,
        f3: e_2<T3>,
        f4: e_2<T4>,
        f5: e_2<T5>,
        f6: e_2<T6>): e_2<Tuple6<T1, T2, T3, T4, T5, T6>> {
    return e_2.combineLatest(f1, f2, f3, f4, f5, f6, FlowableTuple6Combiner::combine)
}

fun <T1, T2, T3, T4, T5, T6, T7> combineFlowableTuple7(
        f1: e_2<T1>,
        f2: e_2<T2>,
        f3: e_2<T3>,
        f4: e_2<T4>,
        f5: e_2<T5>,
        f6: e_2<T6>,
        f7: e_2<T7>): e_2<Tuple7<T1, T2, T3, T4, T5, T6, T7>> {
    return e_2.combineLatest(f1, f2, f3, f4, f5, f6, f7, FlowableTuple7Combiner::apply)
}

fun <T1, T2, T3, T4, T5, T6> combineObservableTuple6(
        f1: l_2<T1>,
        f2: l_2<T2>,
        f3: l_2<T3>,
        f4: l_2<T4>,
        f5: l_2<T5>,
        f6: l_2<T6>): l_2<Tuple6<T1, T2, T3, T4, T5, T6>> {
    return l_2.combineLatest(f1, f2, f3, f4, f5, f6, ObservableTuple6Combiner::combine)
}
