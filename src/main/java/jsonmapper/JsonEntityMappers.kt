package jsonmapper

import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.storage.json.model.DefaultCravingData
import library.storage.json.model.JsonSubstitutionMedicationData

/**
 * A bundled trigger category of craving_trigger.json, as craving triggers.
 */
class DefaultTriggerMapper {
    fun mapToEntity(type: DefaultCravingData): CravingTriggerCategory =
        CravingTriggerCategory(type.category, type.entries.map { TriggerEntity(it, type.category) })
}

/**
 * A bundled trigger category of craving_trigger.json, as mood reasons.
 */
class DefaultTriggerEntityMapper {
    fun mapToEntity(type: DefaultCravingData): MoodReasonCategory =
        MoodReasonCategory(type.category, type.entries.map { MoodReasonEntity(it, type.category) })
}

/**
 * A bundled medication of substitutes.json; bundled entries are never user-entered.
 */
class SubstitutionMedicationEntityMapper {
    fun mapToEntity(type: JsonSubstitutionMedicationData): SubstitutionMedicationEntity =
        SubstitutionMedicationEntity(type.agent, userEntered = false)
}
