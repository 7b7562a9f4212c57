package corelib

/**
 * Converts this value to a [Pair], where
 * the [Pair.first] is *this* value, and the second is *that* value.
 */
public inline infix fun <A, B> A.pairWith(that: B): Pair<A, B> = Pair(this, that)
