/*
 * Writes semicolon-separated CSV exports of consumption, craving, mood and intake data into the
 * app's private files folder and returns a FileProvider content URI string for each one. Every
 * public export call wraps its work in Single.fromCallable, so nothing is written until something
 * subscribes. Each call first derives a filename suffix, either from the first and last listed
 * entries or from a start/end timestamp pair. A private helper then lets a formatter pick the
 * file, writes a UTF-8 byte order mark and reopens the file in append mode for the disclaimer row,
 * headers and data rows. zipExportedFiles bundles previously returned URIs into one archive.
 */
package library.provider.csv

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import io.reactivex.Single
import app.export.IntakeCsvExport
import feature.provider.library.provider.csv.ConsumptionEntityCSVFormatter
import timber.log.Timber
import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.provider.CsvExportProvider
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import resources.R
import java.io.File
import java.io.OutputStreamWriter

class CsvWriter(private val ctx: Context) : CsvExportProvider {

    /**
     * Yields the last date, an underscore, then the first date, so first day A and last day B give
     * "B_A"; if either date is null, the fixed "_kA" is used instead.
     */
    private fun generateFileSuffix(firstEntryDate: LocalDate?, lastEntryDate: LocalDate?) =
        if (firstEntryDate != null && lastEntryDate != null) {
            val first = firstEntryDate.toString()
            val last = lastEntryDate.toString()
            "${last}_${first}"
        } else {
            "_kA"
        }

    /**
     * A single-cell row holding a German notice about self-reported data, which every export
     * places above its headers.
     */
    private fun getDisclaimer(): List<String> {
        return listOf(
            "Hinweis:\nBitte betrachten sie die hier dargestellten Daten als „weiche Daten“. " +
                    "Diese entstehen, indem PatientInnen Eingaben auf Basis ihres subjektiven Empfindens und " +
                    "ihrer persönlichen Wahrnehmung tätigen, die sich so nicht unbedingt in objektiven Messzahlen " +
                    "(z. B. eines Labors) wiederfinden müssen. Zudem kann die Datenbasis versteckte Datenlücken aufweisen, " +
                    "wenn bespielweise ein Beikonsum nicht oder nicht vollständig angegeben wurde. Ebenso ist es möglich, dass Eingaben " +
                    "eher in Richtung „erwünschter“ bzw. konformer Verhaltensweisen vorgenommen werden. Mögliche Zusammenhänge zwischen " +
                    "Daten unterschiedlicher Tagebücher sollten sie daher im Einzelgespräch immer genauer abklären.  " +
                    "Es ist nicht geraten, sich bei der Behandlung/Beratung allein auf App-Daten zu stützen."
        )
    }

    // Starts the file with a UTF-8 byte order mark; the rows are appended afterwards
    private fun writeBom(file: File) {
        // Opens the file without append, so any earlier content is truncated; this is why it must
        // run before the append-mode writer opens the same file.
        OutputStreamWriter(file.outputStream(), Charsets.UTF_8).use {
            it.write("\uFEFF")
        }
    }

    /**
     * Copies the bytes behind each content URI into one ZIP named alle_datentypen_<suffix>.zip
     * under the ZIP export folder, then returns the ZIP's own FileProvider URI string.
     */
    private fun zipExportFiles(files: List<String>, filenameSuffix: String): String {
        val filename = "alle_datentypen_$filenameSuffix.zip"

        val directory =
            ctx.getString(R.string.export_directory_zip)

        val zipFileDir = ensureDirectory(
            ctx.filesDir.absolutePath + File.separator + directory
        )

        val zipFile = File(zipFileDir, filename)

        // Each URI becomes one entry named after its last path segment; two URIs with the same
        // last segment make putNextEntry throw a ZipException for the duplicate name.
        java.util.zip.ZipOutputStream(zipFile.outputStream()).use { zos ->

        files.forEach { fileUriString ->

            val uri = fileUriString.toUri()

            // requireNotNull turns a resolver that returns no stream into an
            // IllegalArgumentException, which fails the surrounding Single; the use block closes
            // each input stream after its entry is copied.
            requireNotNull(ctx.contentResolver.openInputStream(uri)).use { inputStream ->

            zos.putNextEntry(java.util.zip.ZipEntry(uri.lastPathSegment))

            inputStream.copyTo(zos)

            zos.flush()
            // Each entry is closed before the next putNextEntry; the outer use closes the
            // ZipOutputStream, which writes the archive's central directory.
            zos.closeEntry()

            }
        }

        }

        return getFileUri(zipFile).toString()
    }

    private fun createWriterConfig() = csvWriter {
        // Semicolon delimiter for every export file written through this config.
        delimiter = ';'
    }

    /**
     * Creates the folder and any missing parents; an existing folder is returned as is.
     */
    private fun ensureDirectory(folder: String): File =
        File(folder).also { if (!it.exists()) it.mkdirs() }

    private fun getFileUri(file: File): Uri? {
        return try {
            // The authority is the package name plus ".fileprovider"; FileProvider throws
            // IllegalArgumentException when no provider with that authority covers the file, and
            // that is logged and turned into null.
            FileProvider.getUriForFile(
                ctx,
                "${ctx.packageName}.fileprovider",
                file,
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error during uri generation")
            null
        }
    }

    private fun exportConsumptionEntities(
        entries: List<ConsumptionEntity>,
        filenameSuffix: String,
    ): String {
        val formatter = ConsumptionEntityCSVFormatter(entries)

        // Order matters: the file is chosen, the BOM is written, then the rows are appended after
        // it.
        val exportFile = formatter.exportFile(ctx, filenameSuffix)
        writeBom(exportFile)
        // append = true keeps the byte order mark written just before; rows go disclaimer, header,
        // then data.
        createWriterConfig().open(exportFile, append = true) {
            writeRow(getDisclaimer())
            writeRow(formatter.headers())
            writeRows(formatter.rows())
        }

        return getFileUri(exportFile).toString()
    }

    private fun exportCravingEntities(
        entries: List<CravingEntity>,
        filenameSuffix: String,
    ): String {
        val formatter = CravingEntityCSVFormatter(entries)

        val exportFile = formatter.getExportFile(ctx, filenameSuffix)
        writeBom(exportFile)
        createWriterConfig().open(exportFile, append = true) {
            writeRow(getDisclaimer())
            writeRow(formatter.getHeaders())
            writeRows(formatter.getRows())
        }

        return getFileUri(exportFile).toString()
    }

    private fun exportMoodEntities(entries: List<MoodEntity>, filenameSuffix: String): String {
        // Same BOM, disclaimer, header and rows sequence as the other exports, using the mood
        // formatter's own method names.
        val formatter = MoodEntityCSVFormatter(entries)

        val exportFile = formatter.createExportFile(ctx, filenameSuffix)
        writeBom(exportFile)
        createWriterConfig().open(exportFile, append = true) {
            writeRow(getDisclaimer())
            writeRow(formatter.header())
            writeRows(formatter.streamRows())
        }

        return getFileUri(exportFile).toString()
    }

    private fun exportSubstitutionEntities(
        entries: List<IntakeEventEntity>,
        scheduleInformation: Pair<List<IntakeEntity>, List<ScheduleEntity>>,
        filenameSuffix: String,
    ): String {
        val formatter = IntakeCsvExport(
            entries,
            scheduleInformation.first,
            scheduleInformation.second,
        )
        val exportFile = formatter.csvFile(ctx, filenameSuffix)
        writeBom(exportFile)
        createWriterConfig().open(exportFile, append = true) {
            writeRow(getDisclaimer())
            // Unlike the other exports, the schedule plan rows come before the header, and the
            // header is written as a list of rows.
            writeRows(formatter.getPlanRows())
            writeRows(formatter.getHeader())
            writeRows(formatter.getRows())
        }

        return getFileUri(exportFile).toString()
    }

    override fun exportConsumptionToFile(
        entries: List<ConsumptionEntity>,
    ): Single<String> {
        return Single.fromCallable {
            // Suffix dates come from the first and last entries as listed, not from a minimum or
            // maximum, so the list order decides which date is which; an empty list gives "_kA".
            val filenameSuffix =
                if (entries.isNotEmpty()) {
                    generateFileSuffix(
                        entries.first().eventTime.toLocalDate(),
                        entries.last().eventTime.toLocalDate(),
                    )
                } else {
                    generateFileSuffix(null, null)
                }
            exportConsumptionEntities(entries, filenameSuffix)
        }
    }

    override fun exportConsumptionToFile(
        entries: List<ConsumptionEntity>,
        startTimestamp: Long,
        endTimestamp: Long
    ): Single<String> {
        return Single.fromCallable {
            // Range exports name the file with the start date and then the end date, the reverse
            // of generateFileSuffix's order.
            val filenameSuffix = generateDateRangeString(startTimestamp, endTimestamp)
            exportConsumptionEntities(entries, filenameSuffix)
        }
    }

    override fun exportCravingToFile(
        entries: List<CravingEntity>,
    ): Single<String> {
        return Single.fromCallable {
            val filenameSuffix =
                if (entries.isNotEmpty()) {
                    generateFileSuffix(
                        entries.first().entryDate.toLocalDate(),
                        entries.last().entryDate.toLocalDate(),
                    )
                } else {
                    generateFileSuffix(null, null)
                }
            exportCravingEntities(entries, filenameSuffix)
        }
    }

    override fun exportCravingToFile(
        entries: List<CravingEntity>,
        startTimestamp: Long,
        endTimestamp: Long
    ): Single<String> {
        return Single.fromCallable {
            val filenameSuffix = generateDateRangeString(startTimestamp, endTimestamp)
            exportCravingEntities(entries, filenameSuffix)
        }
    }

    override fun exportMoodToFile(
        entries: List<MoodEntity>,
    ): Single<String> {
        return Single.fromCallable {
            val filenameSuffix =
                if (entries.isNotEmpty()) {
                    generateFileSuffix(
                        entries.first().entryDate.toLocalDate(),
                        entries.last().entryDate.toLocalDate(),
                    )
                } else {
                    generateFileSuffix(null, null)
                }
            exportMoodEntities(entries, filenameSuffix)
        }
    }

    override fun exportMoodToFile(
        entries: List<MoodEntity>,
        startTimestamp: Long,
        endTimestamp: Long
    ): Single<String> {
        return Single.fromCallable {
            val filenameSuffix = generateDateRangeString(startTimestamp, endTimestamp)
            exportMoodEntities(entries, filenameSuffix)
        }
    }

    override fun exportSubstitutionToFile(
        entries: List<IntakeEventEntity>,
        scheduleInformation: Pair<List<IntakeEntity>, List<ScheduleEntity>>,
    ): Single<String> {
        return Single.fromCallable {
            // Same suffix rule as the other unranged exports, with the empty check written first.
            val filenameSuffix =
                if (entries.isEmpty()) {
                    generateFileSuffix(null, null)
                } else {
                    generateFileSuffix(
                        entries.first().intakeDate.toLocalDate(),
                        entries.last().intakeDate.toLocalDate(),
                    )
                }
            exportSubstitutionEntities(entries, scheduleInformation, filenameSuffix)
        }
    }

    override fun exportSubstitutionToFile(
        entries: List<IntakeEventEntity>,
        scheduleInformation: Pair<List<IntakeEntity>, List<ScheduleEntity>>,
        startTimestamp: Long,
        endTimestamp: Long
    ): Single<String> {
        return Single.fromCallable {
            val filenameSuffix = generateDateRangeString(startTimestamp, endTimestamp)
            exportSubstitutionEntities(entries, scheduleInformation, filenameSuffix)
        }
    }

    override fun zipExportedFiles(fileUriStrings: List<String>): Single<String> =
        Single.fromCallable {
            // The archive suffix is today's date in the device's default zone, so a second zip on
            // the same day targets the same file name and replaces it.
            zipExportFiles(fileUriStrings, filenameSuffix = LocalDate.now().toString())
        }

    /**
     * Both timestamps are epoch milliseconds read in the device's default zone, so the dates can
     * differ from UTC-based conversions such as Long.toLocalDate; start A and end B give "A_B".
     */
    private fun generateDateRangeString(startTimestamp: Long, endTimestamp: Long): String {
        val startDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(startTimestamp),
            ZoneId.systemDefault()
        ).toLocalDate()
        val endDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(endTimestamp),
            ZoneId.systemDefault()
        ).toLocalDate()
        return "${startDate}_${endDate}"
    }
}
