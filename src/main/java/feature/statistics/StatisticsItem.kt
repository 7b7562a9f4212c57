package feature.statistics

import androidx.annotation.StringRes
import library.core.util.parseWithLocale
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.TriggerEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.substance.ConsumptionReasonEntity

sealed class StatisticsItem {

    /**
     * Represents a single statistics item of a [CravingEntity]
     * @param id The ID of the [CravingEntity]
     * @param intensity The Intensity of a [CravingEntity]
     * @param _cravingIntensityScale The intensity scale of a [CravingEntity]
     * @param dateMillis The date millis of a [CravingEntity]
     * @param selectedTrigger The [TriggerEntity]s attached to the [CravingEntity]
     */
    data class CravingStatisticsItem(
        val id: Long,
        val intensity: Int,
        val _cravingIntensityScale: CravingIntensityScale,
        val dateMillis: Long,
        val selectedTrigger: List<TriggerEntity>
    ) : StatisticsItem() {

        /**
         * The [StringRes] representing the [CravingEntity]s intensity
         */
        val labelRes
            @StringRes
            get() = when (_cravingIntensityScale) {
                // Any scale value not listed here falls back to the undefined label.
                CravingIntensityScale.HIGH -> R.string.generic_scale_high
                CravingIntensityScale.LOW -> R.string.generic_scale_low
                CravingIntensityScale.NONEXISTENT -> R.string.generic_scale_nonexistent
                CravingIntensityScale.MEDIUM -> R.string.generic_scale_medium
                else -> R.string.generic_scale_undefined
            }

        /**
         * Calculates the fade alpha of the item based on the intensity value
         */
        fun getFadeAlpha(): Float = ((100 - intensity) / 100f)

        /**
         * Provides a string that identifies the [CravingEntity] item.
         */
        fun itemKey() = "crvng_$id"
    }

    /**
     * A mood entry for the statistics list. The "md_" key prefix keeps it apart from a craving
     * with the same id, which uses "crvng_".
     */
    data class MoodStatisticsItem(
        val id: Long,
        val moodValue: MoodValueScale,
        val itemDate: Long,
        val selectedTrigger: List<MoodReasonEntity>
    ) : StatisticsItem() {
        val labelRes
            @StringRes
            get() = when (moodValue) {
                // There is no else branch, so a new MoodValueScale value stops this from compiling
                // until it gets a label.
                MoodValueScale.BAD -> R.string.generic_scale_bad
                MoodValueScale.GOOD -> R.string.generic_scale_good
                MoodValueScale.GREAT -> R.string.generic_scale_great
                MoodValueScale.NONEXISTENT -> R.string.mood_scale_nonexistent
                MoodValueScale.NOT_GOOD -> R.string.generic_scale_not_good
            }

        /**
         * Provides a string that identifies the [MoodEntity] item.
         */
        fun itemKey() = "md_$id"
    }

    /**
     * Represents a single statistics item of a [ConsumptionEntity] and [ProductEntity]
     */
    data class ConsumptionStatisticsItem(
        val amount: Double,
        val unit: String,
        val productName: String,
        val timestamp: Long,
        val deliveryMethod: String,
        val reasons: List<ConsumptionReasonEntity>,
        val indicatorColor: Int
    ) : StatisticsItem() {

        /**
         * Provides overview statistics for a single ConsumptionEntity and ProductEntity
         */
        fun formatSummary(): String {
            // An amount of exactly 0.0 leaves out both amount and unit, so the text is just
            // "$productName $deliveryMethod". An empty deliveryMethod still leaves the space after
            // the name.
            return buildString {
                // appends amount if amount present
                if (amount != 0.0) {
                    // The trailing space separates the unit from the product name that follows.
                    append("${amount.parseWithLocale()} $unit ")
                }

                // append the rest of the text
                append("$productName $deliveryMethod")
            }
        }
    }

    /**
     * Represents a single substitution statistics item
     */
    data class SubstitutionStatisticsItem(
        val amountWithUnitString: String,
        val productName: String,
        val timestamp: Long,
        val isDepotIntake: Boolean = false,
        val depotSize: String = ""
    ) : StatisticsItem() {
        val displayName: String
            get() {
                // A depot intake adds its size with a fixed "Tage" suffix, e.g. product "A" with
                // depotSize "14" gives "A - 14 Tage". With the default empty depotSize it reads "A
                // -  Tage".
                return if(isDepotIntake) {
                    "$productName - $depotSize Tage"
                } else {
                    productName
                }
            }
    }
}
