/*
 * Declares CSV export for consumption, craving, mood and substitution entries, plus zipping of
 * exported files. Each export returns its String result through an RxJava Single. The functions
 * come in two sets: one takes the entries alone, and the other adds a start and end timestamp.
 */
package library.data.provider

import io.reactivex.Single

import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.substance.ConsumptionEntity

interface CsvExportProvider {
    fun exportConsumptionToFile(entries: List<ConsumptionEntity>): Single<String>
    fun exportCravingToFile(entries: List<CravingEntity>): Single<String>
    fun exportMoodToFile(entries: List<MoodEntity>): Single<String>
    /**
     * Substitution export also takes a pair that holds the intake list and the schedule list, next
     * to the intake events.
     */
    fun exportSubstitutionToFile(entries: List<IntakeEventEntity>, scheduleInformation: Pair<List<IntakeEntity>, List<ScheduleEntity>>): Single<String>

    /**
     * These overloads take the same inputs plus start and end timestamps as Long values.
     */
    fun exportConsumptionToFile(entries: List<ConsumptionEntity>, startTimestamp: Long, endTimestamp: Long): Single<String>
    fun exportCravingToFile(entries: List<CravingEntity>, startTimestamp: Long, endTimestamp: Long): Single<String>
    fun exportMoodToFile(entries: List<MoodEntity>, startTimestamp: Long, endTimestamp: Long): Single<String>
    fun exportSubstitutionToFile(entries: List<IntakeEventEntity>, scheduleInformation: Pair<List<IntakeEntity>, List<ScheduleEntity>>, startTimestamp: Long, endTimestamp: Long): Single<String>

    /**
     * Reduces a list of file URI strings to a single String result.
     */
    fun zipExportedFiles(fileUriStrings: List<String>): Single<String>
}
