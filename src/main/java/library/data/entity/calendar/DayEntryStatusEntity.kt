/*
 * Combines one day's substitution, consumption, craving, mood and objective statuses into a single
 * value.
 */
package library.data.entity.calendar

data class DayEntryStatusEntity(
    val substitution: SubstitutionStatusEntity,
    val consumption: ConsumptionStatusEntity,
    val craving: CravingStatusEntity,
    val mood: MoodStatusEntity,
    val objective : ObjectiveStatusEntity
)
