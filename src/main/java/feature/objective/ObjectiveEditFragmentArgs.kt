/*
 * Turns a navigation Bundle into typed NavArgs holding an objective id and date. fromBundle reads
 * the id first and then the date, and throws IllegalArgumentException if either key is absent or
 * the date is null, so any returned instance carries both values.
 */
package feature.objective

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObjectiveEditFragmentArgs(
    val objectiveId: Long,
    val objectiveDate: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObjectiveEditFragmentArgs {
            // Sets this class's loader on the Bundle before any key is read.
            bundle.classLoader = ObjectiveEditFragmentArgs::class.java.classLoader
            val __objectiveId : Long
            if (bundle.containsKey("objectiveId")) {
                __objectiveId = bundle.getLong("objectiveId")
            } else {
                throw IllegalArgumentException("Required argument \"objectiveId\" is missing and does not have an android:defaultValue")
            }
            val __objectiveDate : String?
            if (bundle.containsKey("objectiveDate")) {
                __objectiveDate = bundle.getString("objectiveDate")
                // A key can be present yet hold null, which the non-null objectiveDate field
                // cannot accept.
                if (__objectiveDate == null) {
                    throw IllegalArgumentException("Argument \"objectiveDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objectiveDate\" is missing and does not have an android:defaultValue")
            }
            return ObjectiveEditFragmentArgs(__objectiveId,
                    __objectiveDate
			)
        }
    }
}
