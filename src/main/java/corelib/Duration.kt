/*
 * Wraps a raw Long that is ordered and printed as an unsigned 64-bit number.
 */
package corelib

@JvmInline
internal value class Duration constructor(internal val rawValue: Long) : Comparable<Duration> {
  override inline fun compareTo(other: Duration) = compareUnsigned(rawValue, other.rawValue)

  override fun toString(): String {
    return unsignedToDecimalString(rawValue)
  }

  companion object
}
