/*
 * Reads the extra intake screen's navigation arguments from a Bundle, giving entryId a default and
 * rejecting a bundle that lacks preSelectedTimestamp.
 */
package feature.tracking.substitution.intake.extra

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubstitutionExtraIntakeFragmentArgs(
    val entryId: Long,
    val preSelectedTimestamp: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubstitutionExtraIntakeFragmentArgs {
            bundle.classLoader = SubstitutionExtraIntakeFragmentArgs::class.java.classLoader
            val entryId: Long
            // without an entryId a new entry is created
            if (bundle.containsKey("entryId")) {
                entryId = bundle.getLong("entryId")
            } else {
                // -1 is the value the view model checks to start a new entry instead of loading a
                // stored one.
                entryId = -1L
            }
            if (bundle.containsKey("preSelectedTimestamp")) {
                val preSelectedTimestamp = bundle.getLong("preSelectedTimestamp")
                return SubstitutionExtraIntakeFragmentArgs(entryId, preSelectedTimestamp)
            } else {
                // preSelectedTimestamp has no fallback, so a bundle without it fails here instead
                // of producing args.
                throw IllegalArgumentException("Required argument \"preSelectedTimestamp\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
