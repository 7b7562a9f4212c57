/*
 * Turns consumption entries into CSV-ready rows and chooses where the export file goes under the
 * app's private files directory. Entries are sorted by event time once, then rows() maps each one
 * to six strings in the same order as headers(). exportFile only builds the File path and creates
 * the folder if it is missing; it writes nothing.
 */
package feature.provider.library.provider.csv

import android.content.Context
import export.DATETIME_FORMATTER
import export.R
import library.data.entity.substance.ConsumptionEntity
import org.threeten.bp.temporal.ChronoUnit
import java.io.File

class ConsumptionEntityCSVFormatter(entries: List<ConsumptionEntity>) {
    /**
     * sortedBy is stable, so entries with equal eventTime keep their input order.
     */
    private val sortedEntries = entries.sortedBy(ConsumptionEntity::eventTime)

    private fun ensureDirectory(folder: String): File {
        val root = File(folder)
        if (!root.exists())
            root.mkdirs()
        return root
    }

    /**
     * Column order must match headers(). Times lose their seconds, so 10:15:42 is written as
     * 10:15. An empty reasons list gives an empty string.
     */
    private fun mapEntityToRow(entity: ConsumptionEntity) = listOf(
        entity.eventTime
            .truncatedTo(ChronoUnit.MINUTES)
            .format(DATETIME_FORMATTER),
        entity.substance,
        entity.amount.toString(),
        entity.unit,
        entity.deliveryMethod,
        entity.reasons.joinToString(" | ") { trigger -> trigger.name }
    )

    fun rows() = sortedEntries
        .map { entity -> mapEntityToRow(entity) }
        .asSequence()

    fun headers() = listOf("Datum", "Substanz", "Menge", "Einheit", "Einnahmeform", "Gründe")

    fun exportFile(ctx: Context, filenameSuffix: String): File {
        // A suffix of "all" gives "beikonsum_all.csv".
        val fileName = "beikonsum_$filenameSuffix.csv"
        val dirPath = ctx.filesDir.absolutePath + File.separator +
                ctx.getString(R.string.export_directory_csv)

        val root = ensureDirectory(dirPath)
        return File(root, fileName)
    }

}
