/*
 * Turns consumption entries into CSV rows and chooses the file they are exported to. The entries
 * are sorted newest first once, at construction. toRows maps each sorted entry to five strings in
 * the same column order as getHeader. exportFile returns a path inside the app's private export
 * folder and creates the folder if needed.
 */
package feature.provider.csvformat

import android.content.Context
import java.io.File
import library.data.entity.substance.ConsumptionEntity
import library.provider.ResourceIds
import org.threeten.bp.temporal.ChronoUnit

class ConsumptionCsvFormatter(private val entries: List<ConsumptionEntity>) {
  private val sortedEntries = entries.sortedWith(TimeComparator())

  // Newest entries first
  class TimeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
      // The arguments are swapped to give descending order. For example, compare(10:00, 12:00)
      // compares 12:00 with 10:00, which gives a positive result, so the 12:00 entry comes first.
      val lhs = second as ConsumptionEntity
      val rhs = first as ConsumptionEntity
      return compareValues(lhs.eventTime, rhs.eventTime)
    }
  }

  private fun ensureDir(dirName: String): File {
    val folder = File(dirName)
    if (!folder.exists()) {
      // mkdirs also creates any missing parent directories.
      folder.mkdirs()
    }
    return folder
  }

  private fun toRow(entity: ConsumptionEntity): List<String> {
    // Seconds and smaller units are dropped, so 14:35:27 is written as 14:35.
    return listOf(entity.eventTime.truncatedTo(ChronoUnit.MINUTES)
        .toString(), entity.substance, entity.amount.toString(), entity.unit, entity.deliveryMethod)
  }

  /**
   * All rows are built eagerly by map. The sequence only wraps the finished list.
   */
  fun toRows() = sortedEntries.map { toRow(it) }.asSequence()

  fun getHeader(): List<String> {
    return listOf("Datum", "Substanz", "Menge", "Einheit", "Einnahmeform")
  }

  /**
   * Only the folder is created here. The returned file itself is not created or written.
   */
  fun exportFile(ctx: Context, filenameSuffix: String): File {
    val fileName = "beikonsum_${filenameSuffix}.csv"
    val filedirName = ctx.getString(ResourceIds.exportFolder)
    val fileDir = ensureDir("${ctx.filesDir.absolutePath}${File.separator}${filedirName}")
    return File(fileDir, fileName)
  }
}
