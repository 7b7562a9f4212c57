/*
 * Packs three latest values into a Triple, order kept, for combineFlowableTriple.
 */
package app.rx.combine

import kotlin.Triple

internal object FlowableTripleCombiner {
    fun <T1, T2, T3> apply(t1: T1, t2: T2, t3: T3): Triple<T1, T2, T3> {
        return Triple(t1, t2, t3)
    }
}
