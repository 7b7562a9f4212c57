/*
 * Checks two refusal rules without a started app: the PIN view model turns down an empty PIN
 * before it compares it with the confirmation, and the database import rejects an archive entry
 * whose path leads out of the database folder.
 */
package de.velrato.checkpoints.preferences

import android.net.Uri
import com.chibatching.kotpref.Kotpref
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import library.core.preferences.AppSettings
import library.core.preferences.AppSettingsDataImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anEmptyPinIsRefusedBeforeItsConfirmationIsCompared() {
        Kotpref.init(context)
        AppSettings.clear()
        val viewModel = PinSettingsViewModel(AppSettingsDataImpl(context, AppSettings), AppSettings)

        // The confirmation "12" differs from the empty PIN, so getting NoPinInput rather than a
        // mismatch shows that the emptiness check comes first.
        viewModel.onPinTextChanged("", "12")
        viewModel.onSaveActivationClicked()
        assertEquals(PinSettingsDialogState.NoPinInput, viewModel.dialogState.value?.getContentIfNotHandled())
        assertFalse(AppSettings.pinLockActivated)
        assertEquals("", AppSettings.pin)
    }

    @Test
    fun anArchiveEntryOutsideTheDatabaseFolderIsRefused() {
        val archive = File(context.cacheDir, "backup.zip")
        ZipOutputStream(archive.outputStream()).use {
            // "../storage.db" would land one level above the databases folder, which is the spot
            // checked after the import.
            it.putNextEntry(ZipEntry("../storage.db"))
            it.write(byteArrayOf(1, 2, 3))
        }
        val databases = context.getDatabasePath("storage.db").parentFile!!

        assertThrows(FileNotFoundException::class.java) {
            DatabaseTransfer(context).importDatabase(Uri.fromFile(archive))
        }
        assertFalse(File(databases.parentFile, "storage.db").exists())
    }
}
