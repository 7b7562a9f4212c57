/*
 * Reads the consumption input screen's arguments from a Bundle. entryId is optional, while
 * preSelectedTimestamp must be present, or fromBundle throws IllegalArgumentException.
 */
package feature.consumption

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConsumptionInputFragmentArgs(
    val entryId: Long,
    val preSelectedTimestamp: Long
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConsumptionInputFragmentArgs {
      bundle.setClassLoader(ConsumptionInputFragmentArgs::class.java.classLoader)
      val __entryId : Long
      if (bundle.containsKey("entryId")) {
        __entryId = bundle.getLong("entryId")
      } else {
        // -1 stands for "no entry given", so an empty Bundle yields entryId -1, and the missing
        // timestamp then still throws.
        __entryId = -1
      }
      val __preSelectedTimestamp : Long
      if (bundle.containsKey("preSelectedTimestamp")) {
        __preSelectedTimestamp = bundle.getLong("preSelectedTimestamp")
      } else {
        throw IllegalArgumentException("Required argument \"preSelectedTimestamp\" is missing and does not have an android:defaultValue")
      }
      return ConsumptionInputFragmentArgs(__entryId, __preSelectedTimestamp)
    }
  }
}
