package feature.tracking.substitution.intake.plan

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the planned-intake screen: the intake, its planned amount and time, whether it is
 * already recorded, and the notification that opened it (-1 for none).
 */
data class SubstitutionPlanIntakeFragmentArgs(
    val intakeId: Long = -1L,
    val amount: String = "0",
    val scheduleTimestamp: Long = -1L,
    val edit: Boolean = false,
    val notificationId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubstitutionPlanIntakeFragmentArgs {
            bundle.classLoader = SubstitutionPlanIntakeFragmentArgs::class.java.classLoader
            // Every argument has a default, so a missing key keeps it.
            return SubstitutionPlanIntakeFragmentArgs(
                intakeId = if (bundle.containsKey("intakeId")) bundle.getLong("intakeId") else -1L,
                amount = bundle.getString("amount") ?: "0",
                scheduleTimestamp = if (bundle.containsKey("scheduleTimestamp")) bundle.getLong("scheduleTimestamp") else -1L,
                edit = bundle.getBoolean("edit", false),
                notificationId = bundle.getInt("notificationId", -1)
            )
        }
    }
}
