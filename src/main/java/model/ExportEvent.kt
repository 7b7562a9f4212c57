package model

import android.net.Uri

/**
 * One-off effects of the export screen: ask for a date range, or share the exported file.
 */
sealed class ExportEvent {
    object ShowDatePicker : ExportEvent()
    data class ShareFile(val uri: Uri) : ExportEvent()
}
