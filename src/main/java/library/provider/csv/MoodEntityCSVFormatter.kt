/*
 * Turns mood entries into CSV-ready rows and prepares the file they are written to. The
 * constructor sorts the entries by date once. header and streamRows then supply the column titles
 * and the matching rows. createExportFile returns the target file inside the app's private files
 * directory.
 */
package library.provider.csv

import android.content.Context
import export.DATETIME_FORMATTER
import library.data.entity.mood.MoodEntity
import org.threeten.bp.temporal.ChronoUnit
import resources.R
import java.io.File

class MoodEntityCSVFormatter(entries: List<MoodEntity>) {

    /**
     * Sorted ascending by entryDate. The sort is stable, so entries with equal dates keep their
     * input order.
     */
    private val sortedEntries = entries.sortedWith(MoodEntityDateComparator())

    private class MoodEntityDateComparator : Comparator<MoodEntity> {
        override fun compare(o1: MoodEntity, o2: MoodEntity): Int {
            return compareValues(o1.entryDate, o2.entryDate)
        }
    }

    private fun ensureDirectory(folder: String): File {
        val targetDirectory = File(folder)
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs()
        }
        return targetDirectory
    }

    /**
     * Truncation drops the seconds, so 10:15:42 is written as 10:15. An empty trigger list gives
     * an empty third column.
     */
    private fun toRow(entity: MoodEntity) =
        listOf(
            entity.entryDate.truncatedTo(ChronoUnit.MINUTES).format(DATETIME_FORMATTER),
            entity.moodValue.ordinal.toString(),
            entity.trigger.joinToString(" | ") { it.name }
        )

    fun streamRows() = sortedEntries.map { toRow(it) }.asSequence()

    /**
     * The second title lists the ordinal numbers that toRow writes, so it has to follow the order
     * of the mood value constants.
     */
    fun header() = listOf("Datum", "Befinden: 0 (k.A.) | 1 (Mies) | 2 (Geht So ) | 3 (Gut) | 4 (Toll)", "Gründe")

    fun createExportFile(ctx: Context, filenameSuffix: String): File {
        val filename = "befinden_$filenameSuffix.csv"
        val exportDirectoryName = ctx.getString(R.string.export_directory_csv)
        val exportDirectory = ensureDirectory(ctx.filesDir.absolutePath + File.separator + exportDirectoryName)
        return File(exportDirectory, filename)
    }
}
