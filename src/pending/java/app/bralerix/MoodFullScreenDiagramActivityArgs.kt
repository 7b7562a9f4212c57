/*
 * Navigation arguments for the full-screen mood diagram: a filter and a time frame, both required
 * and non-null. fromBundle reads both keys in turn and throws IllegalArgumentException if either
 * key is missing or holds null. A type that is neither Parcelable nor Serializable causes
 * UnsupportedOperationException.
 */
package app.bralerix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable
import library.data.entity.mood.MoodValueScale

/**
 * Class defining the expected arguments for performing the navigation to
 * the mood journal full screen diagram activity.
 *
 * @property initialFilter: Filter that was active when navigating to the full screen display
 * @property initialTimeframe:  Time frame that was active when navigating to the full screen display
 */
data class MoodFullScreenDiagramActivityArgs(
    val initialFilter: MoodValueScale,
    val initialTimeframe: DiagramTimeframe
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoodFullScreenDiagramActivityArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable or Serializable values
            // of app classes, which the default loader may not find.
            bundle.setClassLoader(MoodFullScreenDiagramActivityArgs::class.java.classLoader)
            val __initialFilter: MoodValueScale?
            if (bundle.containsKey("initial_filter")) {
                // This type check runs at runtime through reflection. Enums are Serializable, so
                // an enum type passes and its value is read with a plain cast.
                if (Parcelable::class.java.isAssignableFrom(MoodValueScale::class.java)
                    || Serializable::class.java.isAssignableFrom(MoodValueScale::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __initialFilter = bundle.get("initial_filter") as MoodValueScale?
                } else {
                    throw UnsupportedOperationException(MoodValueScale::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor below only gets non-null values.
                if (__initialFilter == null) {
                    throw IllegalArgumentException("Argument \"initial_filter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initial_filter\" is missing and does not have an android:defaultValue")
            }
            val __initialTimeframe: DiagramTimeframe?
            if (bundle.containsKey("initial_timeframe")) {
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java)
                    || Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __initialTimeframe = bundle.get("initial_timeframe") as DiagramTimeframe?
                } else {
                    throw UnsupportedOperationException(DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialTimeframe == null) {
                    throw IllegalArgumentException("Argument \"initial_timeframe\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initial_timeframe\" is missing and does not have an android:defaultValue")
            }
            // Both locals passed the null checks above, so Kotlin smart-casts them to the
            // constructor's non-null types.
            return MoodFullScreenDiagramActivityArgs(__initialFilter, __initialTimeframe)
        }
    }

}
