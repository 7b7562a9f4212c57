// Stand-in for Zhuinden's tuples-kt (com.zhuinden.tupleskt), not served by a registry: the six- and
// seven-value tuples the app's combiners (app/rx/combine) build and its callers destructure.
package com.zhuinden.tupleskt

import java.io.Serializable

data class Tuple6<A, B, C, D, E, F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
) : Serializable

data class Tuple7<A, B, C, D, E, F, G>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G,
) : Serializable
