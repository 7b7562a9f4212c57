/*
 * Holds the two Long navigation arguments for the craving input screen and rebuilds them from a
 * Bundle through fromBundle. Equality, hashing and toString all work by value over both fields.
 */
package feature.craving

import android.os.Bundle
import androidx.navigation.NavArgs

class CravingInputFragmentArgs(
  val entryId: Long,
  val preSelectedTimestamp: Long
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CravingInputFragmentArgs) return false

    if (entryId != other.entryId) return false
    if (preSelectedTimestamp != other.preSelectedTimestamp) return false

    return true
  }

  /**
   * Computes 31 * hash(entryId) + hash(preSelectedTimestamp), using the same two fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = entryId.hashCode()
    result = 31 * result + preSelectedTimestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "CravingInputFragmentArgs(entryId=$entryId, preSelectedTimestamp=$preSelectedTimestamp)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CravingInputFragmentArgs {
      bundle.setClassLoader(CravingInputFragmentArgs::class.java.classLoader)
      val __entryId : Long
      // The entryId key is optional, and a Bundle without it yields -1L rather than an error.
      if (bundle.containsKey("entryId")) {
        __entryId = bundle.getLong("entryId")
      } else {
        __entryId = -1L
      }
      val __preSelectedTimestamp : Long
      // The preSelectedTimestamp key has no default, so a Bundle lacking it makes fromBundle throw
      // IllegalArgumentException.
      if (bundle.containsKey("preSelectedTimestamp")) {
        __preSelectedTimestamp = bundle.getLong("preSelectedTimestamp")
      } else {
        throw IllegalArgumentException("Required argument \"preSelectedTimestamp\" is missing and does not have an android:defaultValue")
      }
      return CravingInputFragmentArgs(__entryId, __preSelectedTimestamp)
     }
  }
}
