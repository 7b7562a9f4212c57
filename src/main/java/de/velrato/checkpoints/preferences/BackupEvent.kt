/*
 * One-shot backup outcomes: an exported file to share, or an import's success flag.
 */
package de.velrato.checkpoints.preferences

import android.net.Uri

sealed class BackupEvent {

    data class ExportCreated(val uri: Uri) : BackupEvent()

    data class ImportResult(val isSuccess: Boolean) : BackupEvent()
}
