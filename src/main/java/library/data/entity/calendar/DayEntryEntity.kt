/*
 * Collects what is recorded for one calendar day, together with the CalendarFilter that applies to
 * it. This covers objectives, cravings, consumptions, moods and substitution intake events, plus
 * two flags marking the day as without consumption or craving.
 */
package library.data.entity.calendar

import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.objective.ObjectiveEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.usecase.CalendarFilter

/**
 * Every property has a default, so DayEntryEntity() is an empty day with NoFilter and both flags
 * false.
 */
data class DayEntryEntity(
    val filter: CalendarFilter = CalendarFilter.NoFilter,
    val objectives:  List<ObjectiveEntity> = emptyList(),
    val cravings: List<CravingEntity> = emptyList(),
    val consumptions : List<ConsumptionEntity> = emptyList(),
    val moods: List<MoodEntity> = emptyList(),
    val substitutions: List<IntakeEventEntity> = emptyList(),
    val markedNonConsumption : Boolean = false,
    val markedNonCraving : Boolean = false
)
