/*
 * Packs the app's database files into a timestamped zip and unpacks such a zip back into the
 * database folder. Export gathers the three files beside `storage.db`, zips them under the app's
 * files directory and returns a content URI for sharing. Import opens a URI through the content
 * resolver and extracts each entry over the database folder, overwriting files of the same name.
 * Files are only created by this class, never deleted.
 */
package de.velrato.checkpoints.preferences

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider


import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Class that takes care of  database export and import.
 */
class DatabaseTransfer(private val context: Context) {

    /**
     * Returns the folder whether or not `mkdirs` succeeded, so a failure surfaces later when a
     * file inside it is opened.
     */
    private fun createSubFolder(folder: String): File {
        val exportFile = File(folder)

        if (!exportFile.exists())
            exportFile.mkdirs()

        return exportFile
    }

    /**
     * The authority must match a provider declared under the app's package name plus
     * ".fileprovider". A file outside the provider's configured paths makes `getUriForFile` throw
     * `IllegalArgumentException`, which becomes null here.
     */
    private fun createUriFromFile(file: File): Uri? {
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            Timber.d(e, "Error during uri generation")
            null
        }
    }

    /**
     * Lists the shared-memory, main and write-ahead-log files in that order, and each is later
     * opened for zipping. A missing file therefore makes the whole export fail with
     * `FileNotFoundException`.
     */
    private fun getDatabaseFilePaths(): List<String> {
        val paths = mutableListOf<String>()

        val shmPathUri = context.getDatabasePath("storage.db-shm").absolutePath
        paths.add(shmPathUri)

        val dbPathUri = context.getDatabasePath("storage.db").absolutePath
        paths.add(dbPathUri)

        val walPathUri = context.getDatabasePath("storage.db-wal").absolutePath
        paths.add(walPathUri)

        return paths
    }

    /**
     * The 14-digit timestamp, running from year to second, keeps each export's name distinct
     * unless two exports fall within the same second.
     */
    private fun getExportFile(): File {
        val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        val formattedTime = LocalDateTime.now().format(formatter)

        val fileName = "checkpoint-s_backup_${formattedTime}.zip"

        val path = context.filesDir.absolutePath + File.separator + "exports/database"

        val exportFolder = createSubFolder(path)

        return File(exportFolder, fileName)
    }

    /**
     * Each entry is resolved against the canonical target folder and written there. An entry such
     * as "../x" resolves outside that folder and is rejected before anything is written for it. An
     * archive with no entries throws before any file is touched.
     */
    @Throws(FileNotFoundException::class)
    private fun unzip(inputStream: InputStream, targetPath: String) {
        ZipInputStream(inputStream).use { zipInputStream ->
            val targetFolder = File(targetPath).canonicalFile
            var entry: ZipEntry? = zipInputStream.nextEntry

            if (entry == null)
                throw FileNotFoundException("No zip entries found")

            while (entry != null) {
                val outputFile = File(targetFolder, entry.name).canonicalFile

                if (!outputFile.path.startsWith(targetFolder.path + File.separator))
                    throw FileNotFoundException("Zip entry outside of target folder: ${entry.name}")

                // The stream copy stops at the end of the current entry, not at the end of the
                // archive.
                FileOutputStream(outputFile).use { zipInputStream.copyTo(it) }

                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
        }
    }

    private fun zip(files: List<String>, zipFile: File): File {
        val fileOutputStream = FileOutputStream(zipFile)
        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
        ZipOutputStream(bufferedOutputStream).use { zipOutputStream ->
            for (filePath in files) {
                FileInputStream(filePath).use { fileInputStream ->
                    BufferedInputStream(fileInputStream).use { bufferedInputStream ->
                        val zipEntryName = filePath.substring(filePath.lastIndexOf("/"))
                        zipOutputStream.putNextEntry(ZipEntry(zipEntryName))
                        bufferedInputStream.copyTo(zipOutputStream, BUFFER_SIZE)
                    }
                }
            }
        }

        return zipFile
    }

    /**
     * A URI that can't be created is reported as `NullPointerException`, so callers never receive
     * null.
     */
    fun exportDatabase(): Uri {
        val zippedFile = zip(getDatabaseFilePaths(), getExportFile())

        return createUriFromFile(zippedFile)
            ?: throw NullPointerException("Error during database export")
    }

    /**
     * Returns false only when the resolver yields no stream. Zip errors propagate as
     * `FileNotFoundException`, which is an `IOException`.
     */
    fun importDatabase(uri: Uri): Boolean {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return false

        val dbPathFolder = context.getDatabasePath("storage.db").parent
        unzip(inputStream, dbPathFolder)

        return true
    }

    companion object {
        private const val BUFFER_SIZE = 1024
    }
}
