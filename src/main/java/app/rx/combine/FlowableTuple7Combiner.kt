/*
 * Packs seven latest values, in argument order, into a Tuple7 for combineFlowableTuple7.
 */
package app.rx.combine

import com.zhuinden.tupleskt.Tuple7

internal object FlowableTuple7Combiner {
    fun <T1, T2, T3, T4, T5, T6, T7> apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): Tuple7<T1, T2, T3, T4, T5, T6, T7> {
        return Tuple7(t1, t2, t3, t4, t5, t6, t7)
    }
}
