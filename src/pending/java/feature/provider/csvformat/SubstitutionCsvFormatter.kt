/*
 * Turns substitution intake events into CSV rows and chooses the file they are exported to. The
 * entries are sorted newest first by intake date when the object is constructed. toRows maps each
 * entry to four strings in the column order of getHeader. The last column holds a German status
 * label: scheduled events use the label for their action, and unplanned events get a fixed label.
 * exportFile returns a path inside the app's export folder and creates the folder if needed.
 */
package feature.provider.csvformat

import android.content.Context
import java.io.File
import library.data.entity.intake.IntakeEventEntity
import library.provider.ResourceIds
import org.threeten.bp.temporal.ChronoUnit

class SubstitutionCsvFormatter (private val entries: List<IntakeEventEntity>) {
  private val sortedEntries = entries.sortedWith(IntakeDateComparator())

  // Newest entries first
  class IntakeDateComparator<T> : Comparator<T> {
    // Swapping the arguments gives descending order, so the later intake date sorts first.
    override fun compare(first: T, second: T): Int {
      val lhs = second as IntakeEventEntity
      val rhs = first as IntakeEventEntity
      return compareValues(lhs.intakeDate, rhs.intakeDate)
    }
  }

  private fun ensureDir(dirName: String): File {
    val folder = File(dirName)
    if (!folder.exists()) {
      folder.mkdirs()
    }
    return folder
  }

  private fun actionLabel(action: library.data.usecase.IntakeEventAction): String {
    // The when covers every IntakeEventAction value, so adding a value to that enum makes this
    // fail to compile until a label is given.
    return when (action) {
      library.data.usecase.IntakeEventAction.OVERDUE -> "ÜBERFÄLLIG"
      library.data.usecase.IntakeEventAction.UPCOMING -> "ANSTEHEND"
      library.data.usecase.IntakeEventAction.TAKEN -> "EINGENOMMEN"
      library.data.usecase.IntakeEventAction.SKIPPED -> "AUSGELASSEN"
    }
  }

  private fun statusLabel(entity: IntakeEventEntity): String {
    // The when is a subtype check over the two intake event kinds. Only scheduled events carry an
    // action.
    return when (entity) {
      is IntakeEventEntity.ScheduledIntakeEventEntity -> actionLabel(entity.action)
      is IntakeEventEntity.UnplannedIntakeEventEntity -> "AUßERPLANMÄSSIG"
    }
  }

  private fun toRow(entity: IntakeEventEntity): List<String> {
    // The amount and the medicine type share the Menge cell, joined by a space. For example, an
    // amount of 30 with type ml becomes "30 ml".
    return listOf(
        entity.intakeDate.truncatedTo(ChronoUnit.MINUTES).toString(),
        entity.productStrign,
        entity.amount.toString() + " " + entity.intake.medicineType,
        statusLabel(entity)
    )
  }

  /**
   * The rows are mapped eagerly from the sorted list, and the sequence wraps the finished result.
   */
  fun toRows() = sortedEntries.map { toRow(it) }.asSequence()

  fun getHeader(): List<String> {
    return listOf("Datum", "Substitut", "Menge", "Aktion")
  }

  /**
   * Only the folder is ensured. The returned file is not created here.
   */
  fun exportFile(ctx: Context, filenameSuffix: String): File {
    val fileName = "substitution_${filenameSuffix}.csv"
    val filedirName = ctx.getString(ResourceIds.exportFolder)
    val fileDir = ensureDir("${ctx.filesDir.absolutePath}${File.separator}${filedirName}")
    return File(fileDir, fileName)
  }
}
