/*
 * Reads the reason-input screen's single argument, selectedIndex, from the Bundle that
 * ConsumptionDirections packs.
 */
package feature.consumption

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConsumptionReasonInputFragmentArgs(
    val selectedIndex: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConsumptionReasonInputFragmentArgs {
      bundle.setClassLoader(ConsumptionReasonInputFragmentArgs::class.java.classLoader)
      val __selectedIndex : Int
      if (bundle.containsKey("selectedIndex")) {
        __selectedIndex = bundle.getInt("selectedIndex")
      } else {
        // No default applies, so a Bundle without the key fails here instead of yielding index 0.
        throw IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue")
      }
      return ConsumptionReasonInputFragmentArgs(__selectedIndex)
    }
  }
}
