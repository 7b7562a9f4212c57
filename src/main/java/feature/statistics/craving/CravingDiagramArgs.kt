/*
 * Holds the two navigation arguments for the craving diagram screen and rebuilds them from a
 * Bundle. fromBundle reads "initial_filter" first and "initial_timeframe" second, and applies the
 * same three checks to each: the key must be present, the type must be Parcelable or Serializable,
 * and the stored value must not be null. Any failed check throws, so a caller gets either a
 * complete pair or an exception.
 */
package feature.statistics.craving

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable
import library.data.entity.craving.CravingIntensityScale

data class CravingDiagramArgs(
    val initialFilter: CravingIntensityScale,
    val initialTimeframe: DiagramTimeframe
) : NavArgs {

    /**
     * The text names CravingFullScreenDiagramActivityArgs rather than this class, so log output
     * shows that label.
     */
    override fun toString(): String =
        "CravingFullScreenDiagramActivityArgs(initialFilter=$initialFilter, initialTimeframe=$initialTimeframe)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CravingDiagramArgs {
            // The class loader lets the Bundle resolve app-defined Parcelable or Serializable
            // classes when it unparcels the stored values.
            bundle.setClassLoader(CravingDiagramArgs::class.java.classLoader)
            if (!bundle.containsKey("initial_filter")) {
                throw IllegalArgumentException("Required argument \"initial_filter\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value. Enums implement Serializable,
            // so an enum type always passes.
            if (!Parcelable::class.java.isAssignableFrom(CravingIntensityScale::class.java) &&
                !Serializable::class.java.isAssignableFrom(CravingIntensityScale::class.java)
            ) {
                throw UnsupportedOperationException(
                    CravingIntensityScale::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast sends a stored null to the elvis branch, where it becomes an
            // IllegalArgumentException. A value of another type would throw ClassCastException
            // instead.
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
            // The timeframe goes through the same presence, type and null checks as the filter
            // above.
            val initialTimeframe = bundle.get("initial_timeframe") as DiagramTimeframe?
                ?: throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")
            return CravingDiagramArgs(initialFilter, initialTimeframe)
        }
    }
}
