/*
 * Models every kind of calendar entry (objectives, substitution intakes in five states,
 * consumptions, cravings and moods) as one sealed hierarchy, so callers can branch over all kinds
 * exhaustively. Each model builds a stableKey string from a prefix unique to its kind plus its
 * ids, so keys from different kinds differ by prefix. Amounts are formatted through
 * parseWithLocale. Craving and mood models pick their string resource once, when constructed.
 */
package feature.calendar

import androidx.annotation.StringRes
import library.core.util.parseWithLocale
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.TriggerEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.substance.ConsumptionReasonEntity
import org.threeten.bp.LocalDate

sealed class EventModel {

    data class ObjectiveEventModel(
        val id: Long,
        val title: String,
        val date: LocalDate,
        val accomplished: Boolean
    ) : EventModel() {
        fun stableKey() = "obj_$id"
    }

    /**
     * Groups the five intake states, so code that only handles substitution entries can match on
     * this type alone.
     */
    sealed class SubstitutionEventModel : EventModel() {

        data class TakenSubstitutionEventModel(
            val intakeId: Long,
            val intakeTimestamp: Long,
            val scheduleDateMillis: Long,
            val productName: String,
            val unit: String,
            val amount: Double
        ) : SubstitutionEventModel() {
            /**
             * The key also includes the schedule date, so one intake on different days gets
             * distinct keys. For example, intakeId 5 with date 1000 gives "tksub_5_1000".
             */
            fun stableKey() = "tksub_${intakeId}_$scheduleDateMillis"
            fun amountText() = amount.parseWithLocale()
        }

        data class UpcomingSubstitutionEventModel(
            val intakeId: Long,
            val scheduleDateMillis: Long,
            val productName: String,
            val unit: String,
            val amount: Double
        ) : SubstitutionEventModel() {
            /**
             * The prefix differs from the taken and skipped variants, so the same intake and date
             * still yields separate keys for each state.
             */
            fun stableKey() = "upsub_${intakeId}_$scheduleDateMillis"
            fun amountText() = amount.parseWithLocale()
        }

        data class ExtraSubstitutionEventModel(
            val entryId: Long,
            private val intakeId: Long,
            val intakeDateMillis: Long,
            private val productName: String,
            val unit: String,
            private val amount: Double,
            private val isDepotIntake: Boolean,
            private val depotSize: String
        ) : SubstitutionEventModel() {
            /**
             * The key is built from the private intakeId and intakeDateMillis. entryId plays no
             * part in it.
             */
            fun stableKey() = "extsub_${intakeId}_$intakeDateMillis"
            /**
             * A depot intake shows its size in days after the name, e.g. "Name - 28 Tage". Any
             * other intake shows only the product name.
             */
            fun displayName() = if (isDepotIntake) "$productName - $depotSize Tage" else productName
            fun amountText() = amount.parseWithLocale()
        }

        data class SkippedSubstitutionEventModel(
            val intakeId: Long,
            val intakeTimestamp: Long,
            val scheduleDateMillis: Long,
            val productName: String,
            val unit: String,
            val amount: Double
        ) : SubstitutionEventModel() {
            fun stableKey() = "spsub_${intakeId}_$scheduleDateMillis"
            fun amountText() = amount.parseWithLocale()
        }

        data class OverdueSubstitutionEventModel(
            val intakeId: Long,
            private val intakeTimestamp: Long,
            val scheduleDateMillis: Long,
            val productName: String,
            val unit: String,
            val amount: Double
        ) : SubstitutionEventModel() {
            fun stableKey() = "odsub_${intakeId}_$scheduleDateMillis"
            fun amountText() = amount.parseWithLocale()
        }
    }

    data class ConsumptionEventModel(
        val id: Long,
        val substance: String,
        val dateMillis: Long,
        val amount: Double,
        val unit: String,
        val selectedTrigger: List<ConsumptionReasonEntity>,
        val deliveryMethod: String
    ) : EventModel() {
        fun stableKey() = "cnsmpt_$id"

        // The amount and unit are only shown when an amount was recorded
        fun describe() = buildString {
            if (amount != 0.0) {
                // The trailing space separates the unit from the substance name appended next.
                append("${amount.parseWithLocale()} $unit ")
            }
            // The substance and delivery method are appended whatever the amount, so with no
            // recorded amount the text starts with the substance.
            append("$substance $deliveryMethod")
        }
    }

    data class CravingEventModel(
        val id: Long,
        private val intensity: Int,
        private val _cravingIntensityScale: CravingIntensityScale,
        val dateMillis: Long,
        val selectedTrigger: List<TriggerEntity>
    ) : EventModel() {
        @StringRes
        val stringRes = when(_cravingIntensityScale) {
            CravingIntensityScale.NONEXISTENT -> CalendarStrings.cravingNone
            CravingIntensityScale.LOW -> CalendarStrings.cravingLow
            CravingIntensityScale.MEDIUM -> CalendarStrings.cravingMedium
            CravingIntensityScale.HIGH -> CalendarStrings.cravingHigh
            else -> CalendarStrings.cravingUnknown
        }
        fun stableKey() = "crvng_$id"

        // Inverse of the intensity as a fraction, limited to 0.99
        fun intensityFactor(): Float = ((100 - intensity).toFloat() / 100).coerceAtMost(0.99F)
    }

    data class MoodEventModel(
        val id: Long,
        private val moodValue: MoodValueScale,
        val dateMillis: Long,
        val selectedTrigger: List<MoodReasonEntity>
    ) : EventModel() {
        fun stableKey() = "mo_$id"

        @StringRes
        val stringRes: Int = when(moodValue) {
            MoodValueScale.BAD -> CalendarStrings.moodBad
            MoodValueScale.NONEXISTENT -> CalendarStrings.moodNone
            MoodValueScale.NOT_GOOD -> CalendarStrings.moodNotGood
            MoodValueScale.GOOD -> CalendarStrings.moodGood
            MoodValueScale.GREAT -> CalendarStrings.moodGreat
        }
    }
}
