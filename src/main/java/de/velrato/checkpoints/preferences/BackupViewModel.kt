/*
 * Runs database export and import through DatabaseTransfer and publishes each outcome as a
 * BackupEvent on LiveData. Only the read-only backupEvents is exposed to observers.
 */
package de.velrato.checkpoints.preferences

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import library.core.util.Event
import library.core.util.triggerEvent
import timber.log.Timber
import java.io.IOException

class BackupViewModel(private val databaseTransfer: DatabaseTransfer) : ViewModel() {

    private val _backupEvents = MutableLiveData<Event<BackupEvent>>()
    val backupEvents: LiveData<Event<BackupEvent>>
        get() = _backupEvents

    fun exportDatabase() {
        _backupEvents.triggerEvent(BackupEvent.ExportCreated(databaseTransfer.exportDatabase()))
    }

    fun importDatabase(uri: Uri) {
        // An IOException during import is logged and turned into a failed result. Other exceptions
        // are not caught here.
        val isSuccess = try {
            databaseTransfer.importDatabase(uri)
        } catch (e: IOException) {
            Timber.d(e, "Database import failed")
            false
        }
        _backupEvents.triggerEvent(BackupEvent.ImportResult(isSuccess))
    }
}
