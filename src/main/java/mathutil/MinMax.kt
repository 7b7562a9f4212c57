/*
 * Delegates to the standard library's compareValues, where null orders before any non-null value.
 */
@file:JvmMultifileClass
@file:JvmName("MinMax")

package mathutil

public inline fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
