/*
 * Float minimum and maximum over one or more values, plus a generic maximum of two comparables.
 */
@file:JvmMultifileClass
@file:JvmName("MinMax")

package mathutil

import kotlin.math.max
import kotlin.math.min

/**
 * With no extra arguments the first value comes back unchanged; kotlin.math.min yields NaN if any
 * input is NaN.
 */
fun minOf(a: Float, vararg other: Float): Float {
  var result = a
  for (e in other) {
    result = min(result, e)
  }
  return result
}
fun maxOf(a: Float, vararg other: Float): Float {
  var result = a
  for (e in other) {
    result = max(result, e)
  }
  return result
}
fun <T : Comparable<T>> maxOf(a: T, b: T): T {
  // On a tie, a is returned.
  return if (a < b) return b else a
}
