package corelib

/**
 * Returns a negative number, zero or a positive number when [v1] is less than, equal to, or
 * greater than [v2], respectively.
 */
internal fun compareUnsigned(v1: Long, v2: Long): Int =
  (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)

/** Returns a decimal string of [v] read as an unsigned number. */
internal fun unsignedToDecimalString(v: Long): String = unsignedToString(v, 10)

/** Returns a string of [v] where the number representation is of the given [base]. */
internal fun unsignedToString(v: Long, base: Int): String {
  // Non-negative values already print correctly as signed numbers.
  if (v >= 0) return v.toString(base)

  // Halve first so the division stays in the signed range, then correct the remainder.
  var quotient = ((v ushr 1) / base) shl 1
  var rem = v - quotient * base
  // For -1 in base 10: quotient 1844674407370955160, remainder 15. That corrects to ...161 and 5,
  // giving "18446744073709551615".
  if (rem >= base) {
    rem -= base
    quotient += 1
  }
  return quotient.toString(base) + rem.toString(base)
}

/**
 * The high 53 bits and the low 11 bits each convert exactly, so only the final sum can round.
 */
@PublishedApi
internal inline fun unsignedToDouble(v: Long): Double =
  (v ushr 11).toDouble() * (1 shl 11).toDouble() + (v and 0x7ff).toDouble()
