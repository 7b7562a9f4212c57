/*
 * Reads the mood input screen's navigation arguments from a Bundle. A missing entry id gets a
 * default, while a bundle without a timestamp is rejected.
 */
package feature.mood

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoodInputFragmentArgs(
  val entryId: Long,
  val preSelectedTimestamp: Long
) : NavArgs {

  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoodInputFragmentArgs {
      bundle.classLoader = MoodInputFragmentArgs::class.java.classLoader
      // An absent entryId becomes -1.
      val entryId: Long = if (bundle.containsKey("entryId")) {
        bundle.getLong("entryId")
      } else {
        -1
      }
      // The key is checked with containsKey because getLong returns 0 for a missing key.
      if (!bundle.containsKey("preSelectedTimestamp")) {
        throw IllegalArgumentException(
          "Required argument \"preSelectedTimestamp\" is missing " +
            "and does not have an android:defaultValue"
        )
      }
      val preSelectedTimestamp: Long = bundle.getLong("preSelectedTimestamp")
      return MoodInputFragmentArgs(
        entryId,
        preSelectedTimestamp
      )
    }
  }
}
