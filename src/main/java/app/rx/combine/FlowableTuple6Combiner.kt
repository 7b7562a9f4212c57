/*
 * Packs six latest values, in argument order, into a Tuple6 for combineFlowableTuple6.
 */
package app.rx.combine

import com.zhuinden.tupleskt.Tuple6

internal object FlowableTuple6Combiner {
    fun <T1, T2, T3, T4, T5, T6> combine(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): Tuple6<T1, T2, T3, T4, T5, T6> {
        return Tuple6(t1, t2, t3, t4, t5, t6)
    }
}
