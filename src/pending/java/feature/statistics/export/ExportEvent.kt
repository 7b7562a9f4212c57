/*
 * Two closed export event kinds: sharing a given Uri, or dismissing.
 */
package feature.statistics.export

import android.net.Uri

sealed class ExportEvent {
    data class ShareEvent(val uri: Uri) : ExportEvent()
    object DismissEvent : ExportEvent()
}
