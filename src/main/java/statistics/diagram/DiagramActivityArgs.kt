/*
 * Carries the timeframe that the diagram screen opens with, as navigation arguments rebuilt from a
 * Bundle by fromBundle. fromBundle reads the "initial_timeframe" key and throws on a missing key,
 * on an unsupported type or on a null value, so every instance it returns holds a non-null
 * timeframe. equals and hashCode compare only that timeframe.
 */
package statistics.diagram

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable

internal class DiagramActivityArgs(val initialTimeframe: DiagramTimeframe) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DiagramActivityArgs

        if (this.initialTimeframe != other.initialTimeframe) return false

        return true
    }

    override fun hashCode(): Int {
        return initialTimeframe.hashCode()
    }

    override fun toString(): String {
        return "SubstitutionFullScreenDiagramActivityArgs(" +
                "initialTimeframe=$initialTimeframe" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagramActivityArgs {
            // Gives the Bundle a class loader that can load DiagramTimeframe, which it needs
            // before it can unparcel a custom Parcelable value.
            bundle.classLoader = DiagramActivityArgs::class.java.classLoader
            val __initialTimeframe: DiagramTimeframe?
            if (!bundle.containsKey("initial_timeframe")) {
                throw IllegalArgumentException(
                    "Required argument \"initial_timeframe\" is missing and does " +
                            "not have an android:defaultValue"
                )
            } else {
                // The check looks at the static class, not at the stored value, so for a given
                // DiagramTimeframe it always passes or always fails. Enums pass because every
                // Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java) ||
                    Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // instead of yielding null.
                    __initialTimeframe = bundle.get(
                        "initial_timeframe"
                    ) as DiagramTimeframe?
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Catches a key that is present but mapped to null.
                if (__initialTimeframe == null) {
                    throw IllegalArgumentException(
                        "Argument \"initial_timeframe\" is marked as non-null but was " +
                                "passed a null value."
                    )
                }
            }
            return DiagramActivityArgs(initialTimeframe = __initialTimeframe)
        }
    }
}
