/*
 * Export settings with defaults: custom range off, all types, and dates from seven days ago to
 * today, in millis.
 */
package feature.statistics.export

import library.data.util.toMillis
import org.threeten.bp.LocalDate

data class ViewState(
    val customDateExport: Boolean = false,
    val customStartDate: Long = LocalDate.now().minusDays(7).toMillis(),
    val customEndDate: Long = LocalDate.now().toMillis(),
    val exportType: ExportType = ExportType.AllExportType
)
