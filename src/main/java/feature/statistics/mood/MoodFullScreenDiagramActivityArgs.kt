/*
 * Carries the two navigation arguments for the full-screen mood diagram, a MoodValueScale filter
 * and a DiagramTimeframe, and rebuilds them from a Bundle. fromBundle reads "initial_filter" first
 * and then "initial_timeframe". It throws IllegalArgumentException when either key is absent or
 * holds null, and UnsupportedOperationException when a type is neither Parcelable nor
 * Serializable. equals, hashCode and toString compare, hash and print both fields, the way a data
 * class would.
 */
package feature.statistics.mood

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable
import library.data.entity.mood.MoodValueScale

class MoodFullScreenDiagramActivityArgs(
    val initialFilter: MoodValueScale,
    val initialTimeframe: DiagramTimeframe
) : NavArgs {

    /**
     * Two instances are equal only when both the filter and the timeframe are equal; the identity
     * check returns early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoodFullScreenDiagramActivityArgs) return false
        if (initialFilter != other.initialFilter) return false
        if (initialTimeframe != other.initialTimeframe) return false
        return true
    }

    /**
     * Mixes the two hashes with the usual multiplier of 31; for example, hashes 1 and 2 give 31 *
     * 1 + 2 = 33, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = initialFilter.hashCode()
        result = 31 * result + initialTimeframe.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoodFullScreenDiagramActivityArgs(initialFilter=$initialFilter, initialTimeframe=$initialTimeframe)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoodFullScreenDiagramActivityArgs {
            // The class loader is set before any value is read so that Parcelable or Serializable
            // values of this module's classes can be resolved when the bundle is unparceled.
            bundle.classLoader = MoodFullScreenDiagramActivityArgs::class.java.classLoader
            val __initialFilter: MoodValueScale?
            if (!bundle.containsKey("initial_filter")) {
                throw IllegalArgumentException("Required argument \"initial_filter\" is missing and does not have an android:defaultValue")
            } else {
                // This is a runtime check on the declared class, not on the stored value; an enum
                // passes it because every Kotlin enum is Serializable through java.lang.Enum.
                if (Parcelable::class.java.isAssignableFrom(MoodValueScale::class.java) || Serializable::class.java.isAssignableFrom(
                        MoodValueScale::class.java
                    )
                ) {
                    // The nullable cast lets a null stored value reach the check below, but a
                    // value of some other type makes the cast throw ClassCastException.
                    __initialFilter = bundle["initial_filter"] as MoodValueScale?
                    if (__initialFilter == null) {
                        throw IllegalArgumentException("Argument \"initial_filter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MoodValueScale::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // The timeframe goes through the same steps, so a problem with the filter is always
            // reported first.
            val __initialTimeframe: DiagramTimeframe?
            if (!bundle.containsKey("initial_timeframe")) {
                throw IllegalArgumentException("Required argument \"initial_timeframe\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java) || Serializable::class.java.isAssignableFrom(
                        DiagramTimeframe::class.java
                    )
                ) {
                    __initialTimeframe = bundle["initial_timeframe"] as DiagramTimeframe?
                    if (__initialTimeframe == null) {
                        throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // Both locals are smart-cast to non-null here, because every null or missing path has
            // already thrown.
            return MoodFullScreenDiagramActivityArgs(__initialFilter, __initialTimeframe)
        }
    }
}
