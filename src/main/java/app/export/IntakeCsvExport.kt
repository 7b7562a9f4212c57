/*
 * Turns intake schedules and intake events into string rows for a CSV file. The plan section joins
 * each schedule to its intake, a four-column header follows, and then comes one row per event,
 * sorted by intake date. csvFile gives the path to write them to.
 */
package app.export

import android.content.Context
import export.DATETIME_FORMATTER
import java.io.File
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.usecase.IntakeEventAction
import org.threeten.bp.temporal.ChronoUnit
import resources.R

/**
 * The substitution export: the plan (one row per scheduled intake time) above the intake events.
 */
class IntakeCsvExport(
    entries: List<IntakeEventEntity>,
    private val intakes: List<IntakeEntity>,
    private val schedules: List<ScheduleEntity>,
) {
    /**
     * Sorted once at construction; sortedBy is stable, so events with equal dates keep their input
     * order.
     */
    private val sortedEntries = entries.sortedBy { it.intakeDate }

    fun getPlanRows(): Sequence<List<String>> {
        // Ordered by hour, then minute; a schedule whose intakeId matches no intake is dropped.
        // Example: 8:05 with amount 2.5 gives 08:05 and 2.5 followed by the medicine type.
        val plan = schedules.sortedWith(compareBy({ it.hour }, { it.minute })).mapNotNull { schedule ->
            val intake = intakes.firstOrNull { it.id == schedule.intakeId } ?: return@mapNotNull null
            listOf(
                "%02d:%02d".format(schedule.hour, schedule.minute),
                intake.product,
                "${schedule.amount} ${intake.medicineType}"
            )
        }
        // A title row, the column names, the plan, then one empty-cell row that separates the plan
        // from the events.
        return (listOf(listOf("Einnahmeplan"), listOf("Uhrzeit", "Substitut", "Menge")) + plan + listOf(listOf(""))).asSequence()
    }

    fun getHeader(): Sequence<List<String>> = sequenceOf(listOf("Datum", "Substitut", "Menge", "Aktion"))

    fun getRows(): Sequence<List<String>> = sortedEntries.map { toRow(it) }.asSequence()

    /**
     * Truncation drops seconds without rounding, so 08:05:59 is written as 08:05.
     */
    private fun toRow(entity: IntakeEventEntity): List<String> = listOf(
        entity.intakeDate.truncatedTo(ChronoUnit.MINUTES).format(DATETIME_FORMATTER),
        entity.getProductString(),
        "${entity.amount} ${entity.intake.medicineType}",
        statusLabel(entity)
    )

    private fun statusLabel(entity: IntakeEventEntity): String = when (entity) {
        is IntakeEventEntity.UnplannedIntakeEventEntity -> "AUßERPLANMÄSSIG"
        is IntakeEventEntity.ScheduledIntakeEventEntity -> when (entity.action) {
            IntakeEventAction.OVERDUE -> "ÜBERFÄLLIG"
            IntakeEventAction.UPCOMING -> "ANSTEHEND"
            IntakeEventAction.TAKEN -> "EINGENOMMEN"
            IntakeEventAction.SKIPPED -> "AUSGELASSEN"
        }
    }

    /**
     * Only builds the path, creating the directory if it is missing; the file itself is not
     * created here.
     */
    fun csvFile(ctx: Context, filenameSuffix: String): File {
        val dir = File(ctx.filesDir.absolutePath + File.separator + ctx.getString(R.string.export_directory_csv))
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "substitution_$filenameSuffix.csv")
    }
}
