/*
 * Loads one consumption with its reason triggers. Room matches consumption_id rows in
 * selected_consumption_reason, then fetches the craving triggers whose ids appear in their
 * trigger_id.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ConsumptionWithReasonsData (
    @Embedded val consumption: ConsumptionData,
    @Relation(
        parentColumn = "consumption_id",
        entityColumn = "craving_trigger_id",
        associateBy = Junction(
            value = SelectedConsumptionReasonData::class,
            parentColumn = "consumption_id",
            entityColumn = "trigger_id"
        )
    )
    val reasons: List<CravingTriggerEntity>
)
