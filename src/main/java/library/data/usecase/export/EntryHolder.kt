/*
 * Bundles the four kinds of diary entries as lists and derives the overall date range across them.
 * The date getters read only the first and last element of each list. They rely on every list
 * being non-empty and sorted oldest first. The isNotEmpty check guards exactly that.
 */
package library.data.usecase.export

import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.substance.ConsumptionEntity

import org.threeten.bp.LocalDateTime

data class EntryHolder(
    val consumptions: List<ConsumptionEntity> = emptyList(),
    val cravings: List<CravingEntity> = emptyList(),
    val moods: List<MoodEntity> = emptyList(),
    val substitutions: List<IntakeEventEntity> = emptyList()
) {

    /**
     * Takes the earliest of the four first elements. first() throws if any list is empty.
     */
    val oldestDate: LocalDateTime
        get() = minOf(
            minOf(
                consumptions.first().eventTime,
                cravings.first().entryDate,
                moods.first().entryDate
            ),
            substitutions.first().intakeDate
        )

    /**
     * Mirrors oldestDate using each list's last element. It is the real maximum only when every
     * list is sorted ascending.
     */
    val youngestDate: LocalDateTime
        get() = maxOf(
            maxOf(
                consumptions.last().eventTime,
                cravings.last().entryDate,
                moods.last().entryDate
            ),
            substitutions.last().intakeDate
        )

    /**
     * All four lists must be non-empty, not just any one, because both date getters touch every
     * list.
     */
    val isNotEmpty: Boolean
        get() = consumptions.isNotEmpty() && cravings.isNotEmpty() && moods.isNotEmpty() && substitutions.isNotEmpty()

}
