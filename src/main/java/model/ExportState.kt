package model

import library.data.util.toMillis
import org.threeten.bp.LocalDate

/**
 * The export choices: all time unless dateExport, then the range from startDate to endDate.
 */
data class ExportState(
    val dateExport: Boolean = false,
    val startDate: Long = LocalDate.now().minusDays(7).toMillis(),
    val endDate: Long = LocalDate.now().toMillis(),
    val exportType: ExportType = ExportType.All
)
