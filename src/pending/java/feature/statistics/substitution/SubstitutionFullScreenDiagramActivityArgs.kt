/*
 * Reads the required initial timeframe for the full-screen substitution diagram out of a
 * navigation Bundle.
 */
package feature.statistics.substitution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubstitutionFullScreenDiagramActivityArgs(
    val initialTimeframe: DiagramTimeframe
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubstitutionFullScreenDiagramActivityArgs {
            bundle.classLoader = SubstitutionFullScreenDiagramActivityArgs::class.java.classLoader
            if (!bundle.containsKey("initial_timeframe")) {
                throw IllegalArgumentException("Required argument \"initial_timeframe\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java) &&
                !Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)
            ) {
                throw UnsupportedOperationException(DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val initialTimeframe = bundle.get("initial_timeframe") as DiagramTimeframe?
                ?: throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")
            return SubstitutionFullScreenDiagramActivityArgs(initialTimeframe = initialTimeframe)
        }
    }
}
