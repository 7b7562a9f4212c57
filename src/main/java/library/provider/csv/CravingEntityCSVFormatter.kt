/*
 * Sorts craving entries by entry date once at construction, then maps each to a three-cell row
 * holding a minute-precision date, an intensity on a ten-point scale and the joined trigger names,
 * in the same order as the three German headers. It also chooses the target file under the app's
 * private files folder and creates the export folder when it is missing.
 */
package library.provider.csv

import android.content.Context
import export.DATETIME_FORMATTER
import library.data.entity.craving.CravingEntity
import org.threeten.bp.temporal.ChronoUnit
import resources.R
import java.io.File
import kotlin.math.roundToInt

class CravingEntityCSVFormatter(
    entries: List<CravingEntity>,
) {
    /**
     * Sorted once so that rows come out in ascending entry-date order, whatever the input order.
     */
    private val sortedEntries: List<CravingEntity> =
        entries.sortedBy { it.entryDate }

    private fun ensureDirectory(folder: String): File =
        File(folder).also { if (!it.exists()) it.mkdirs() }

    private fun toRow(entity: CravingEntity): List<String> {

        val date = entity.entryDate
            .truncatedTo(ChronoUnit.MINUTES)
            .format(DATETIME_FORMATTER)

        val cravingIntensityLevel = entity.cravingIntensity
        // Divides by ten and rounds half up: 73 becomes 7, 75 becomes 8.
        val intensityScore = (cravingIntensityLevel / 10.0).roundToInt()

        val triggerText = entity.trigger.joinToString(" | ") { it.name }

        return listOf(
            date,
            intensityScore.toString(),
            triggerText
        )
    }

    fun getRows(): Sequence<List<String>> =
        sortedEntries.map { toRow(it) }.asSequence()

    fun getHeaders(): List<String> = listOf(
        "Datum",
        "Intensität (0-10)",
        "Gründe"
    )

    fun getExportFile(
        ctx: Context,
        filenameSuffix: String,
    ): File {

        val filename = "konsumdruck_$filenameSuffix.csv"

        val directory = ctx.getString(R.string.export_directory_csv)

        val path =
            ctx.filesDir.absolutePath +
                    File.separator +
                    directory

        val dir = ensureDirectory(path)

        return File(dir, filename)
    }
}
