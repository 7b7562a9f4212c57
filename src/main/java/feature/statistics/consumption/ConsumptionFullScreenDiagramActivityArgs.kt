/*
 * Reads the two required launch arguments of the full-screen consumption diagram out of a Bundle.
 * Each key must be present and non-null; if either is missing or null, fromBundle throws
 * IllegalArgumentException instead of using a default value.
 */
package feature.statistics.consumption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable

data class ConsumptionFullScreenDiagramActivityArgs(
    val initialFilter: String,
    val initialTimeframe: DiagramTimeframe
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsumptionFullScreenDiagramActivityArgs {
            // Sets the class loader before reading, so that non-framework types such as
            // DiagramTimeframe can be restored from the bundle.
            bundle.classLoader =  ConsumptionFullScreenDiagramActivityArgs::class.java.classLoader
            val __initialFilter : String?
            if (bundle.containsKey("initial_filter")) {
                __initialFilter = bundle.getString("initial_filter")
                if (__initialFilter == null) {
                    throw IllegalArgumentException("Argument \"initial_filter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initial_filter\" is missing and does not have an android:defaultValue")
            }
            val __initialTimeframe : DiagramTimeframe?
            if (bundle.containsKey("initial_timeframe")) {
                // DiagramTimeframe is only read if it is Parcelable or Serializable. Kotlin enums
                // count as Serializable, so they pass this check; any other type throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java) ||
                        Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    __initialTimeframe = bundle.get("initial_timeframe") as DiagramTimeframe?
                } else {
                    throw UnsupportedOperationException(DiagramTimeframe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present but hold null, which is rejected here.
                if (__initialTimeframe == null) {
                    throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initial_timeframe\" is missing and does not have an android:defaultValue")
            }
            return ConsumptionFullScreenDiagramActivityArgs(__initialFilter, __initialTimeframe)
        }
    }
}
