/*
 * Navigation arguments for the full screen craving diagram, rebuilt from a Bundle by fromBundle.
 * Both initial_filter and initial_timeframe are required and non-null. A missing key or a null
 * value raises IllegalArgumentException.
 */
package app.statistics.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable
import library.data.entity.craving.CravingIntensityScale

data class CravingFullScreenDiagramActivityArgs(
  val initialFilter: CravingIntensityScale,
  val initialTimeframe: DiagramTimeframe
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CravingFullScreenDiagramActivityArgs {
      // Setting this class's class loader lets the bundle unparcel app types such as the filter
      // and timeframe values when they are read.
      bundle.setClassLoader(CravingFullScreenDiagramActivityArgs::class.java.classLoader)

      if (!bundle.containsKey("initial_filter")) {
        throw IllegalArgumentException("Required argument \"initial_filter\" is missing and does not have an android:defaultValue")
      }
      // This checks by reflection that the argument type can be stored in a Bundle. Java enums
      // implement Serializable, so enum types pass this check.
      if (!Parcelable::class.java.isAssignableFrom(CravingIntensityScale::class.java) &&
        !Serializable::class.java.isAssignableFrom(CravingIntensityScale::class.java)
      ) {
        throw UnsupportedOperationException(
          CravingIntensityScale::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // A stored value of some other type makes the cast throw ClassCastException. A stored null
      // is reported as an IllegalArgumentException.
      val initialFilter = bundle.get("initial_filter") as CravingIntensityScale?
        ?: throw IllegalArgumentException("Argument \"initial_filter\" is marked as non-null but was passed a null value.")

      if (!bundle.containsKey("initial_timeframe")) {
        throw IllegalArgumentException("Required argument \"initial_timeframe\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java) &&
        !Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)
      ) {
        throw UnsupportedOperationException(
          DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // The timeframe is read the same way as the filter above: the key must be present, and the
      // value must be non-null.
      val initialTimeframe = bundle.get("initial_timeframe") as DiagramTimeframe?
        ?: throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")

      return CravingFullScreenDiagramActivityArgs(initialFilter, initialTimeframe)
    }
  }
}
