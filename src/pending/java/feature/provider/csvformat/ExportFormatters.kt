/*
 * Builds one CSV formatter for each kind of entry held by an EntryHolder. All of them are created
 * when this object is constructed, so the consumption and substitution lists are sorted at that
 * point. exportFile gives the path for a file that holds every data type, inside the same export
 * folder the single-type formatters use.
 */
package feature.provider.csvformat

import android.content.Context
import java.io.File
import library.data.usecase.export.EntryHolder
import library.provider.ResourceIds
import library.provider.csv.CravingEntityCSVFormatter
import library.provider.csv.MoodEntityCSVFormatter

class ExportFormatters(private val entries: EntryHolder) {
  val consumptionFormatter = ConsumptionCsvFormatter(entries.consumptions)
  val substitutionFormatter = SubstitutionCsvFormatter(entries.substitutions)
  val cravingFormatter = CravingEntityCSVFormatter(entries.cravings)
  val moodFormatter = MoodEntityCSVFormatter(entries.moods)
  private fun ensureDir(dirName: String): File {
    val folder = File(dirName)
    if (!folder.exists()) {
      folder.mkdirs()
    }
    return folder
  }

  fun exportFile(ctx: Context, filenameSuffix: String): File {
    // The same suffix used by the single-type exports keeps the combined file beside them, under
    // the alle_datentypen prefix.
    val fileName = "alle_datentypen_${filenameSuffix}.csv"
    val filedirName = ctx.getString(ResourceIds.exportFolder)
    // The folder is created if missing. The file itself is not created.
    val fileDir = ensureDir("${ctx.filesDir.absolutePath}${File.separator}${filedirName}")
    return File(fileDir, fileName)
  }
}
