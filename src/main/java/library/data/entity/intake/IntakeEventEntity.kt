/*
 * Models a single intake event as either a scheduled dose or an unplanned one. Both kinds carry
 * the intake, date, amount and action through the shared base properties, so callers can treat
 * them alike. Each subclass defines its own equality, which decides how events are matched in sets
 * and maps.
 */
package library.data.entity.intake

import library.data.usecase.IntakeEventAction
import org.threeten.bp.LocalDateTime

sealed class IntakeEventEntity(
    open val intake: IntakeEntity,
    open val intakeDate: LocalDateTime,
    open val amount: Double,
    open val action: IntakeEventAction
){
    data class ScheduledIntakeEventEntity(
        override val intake: IntakeEntity,
        override val intakeDate: LocalDateTime,
        override val amount: Double,
        val scheduleDate: LocalDateTime,
        override val action: IntakeEventAction
    ):IntakeEventEntity(intake, intakeDate, amount, action){
        /**
         * Two scheduled events are equal when they share the intake id and scheduleDate, even if
         * intakeDate, amount or action differ. This makes one schedule slot for one intake a
         * single identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ScheduledIntakeEventEntity

            if (intake.id != other.intake.id) return false
            if (scheduleDate != other.scheduleDate) return false

            return true
        }

        /**
         * Hashes only the two fields that equals compares, which keeps equal objects in the same
         * hash bucket.
         */
        override fun hashCode(): Int {
            var result = intake.id.hashCode()
            result = 31 * result + scheduleDate.hashCode()
            return result
        }
    }
    data class UnplannedIntakeEventEntity (
        val id : Long,
        override val intake: IntakeEntity,
        override val intakeDate: LocalDateTime,
        override val amount: Double,
        val isDepotIntake: Boolean,
        val depotSize: String,
        override val action: IntakeEventAction
    ):IntakeEventEntity(intake, intakeDate, amount, action){
        /**
         * Compares every constructor field, including the whole intake object rather than just its
         * id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnplannedIntakeEventEntity) return false

            if (id != other.id) return false
            if (intake != other.intake) return false
            if (intakeDate != other.intakeDate) return false
            if (amount != other.amount) return false
            if (isDepotIntake != other.isDepotIntake) return false
            if (depotSize != other.depotSize) return false
            if (action != other.action) return false

            return true
        }
        /**
         * Combines each field compared in equals with the 31 multiplier; the boolean contributes 1
         * or 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + intake.hashCode()
            result = 31 * result + intakeDate.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + (if (isDepotIntake) 1 else 0)
            result = 31 * result + depotSize.hashCode()
            result = 31 * result + action.hashCode()
            return result
        }
    }

    /**
     * Works for both subclasses because each overrides intake.
     */
    fun getProductString() : String{
        return intake.product
    }
}
