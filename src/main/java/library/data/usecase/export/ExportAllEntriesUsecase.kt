/*
 * Builds one combined export from the four per-type exporters: each exporter's Single is built,
 * their four results are zipped into a list in a fixed order, and that list goes to
 * CsvExportProvider to be zipped into one result string. The sub-use-cases' buildUseCaseObservable
 * is called rather than execute, so their own schedulers are not applied and the whole chain is
 * scheduled once by this use case's execute.
 */
package library.data.usecase.export

import io.reactivex.Single
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.CsvExportProvider
import library.data.usecase.base.SingleUseCase
import io.reactivex.rxkotlin.Singles

class ExportAllEntriesUsecase(
    private val exportConsumptionEntriesUsecase: ExportConsumptionEntriesUsecase,
    private val exportCravingEntriesUsecase: ExportCravingEntriesUsecase,
    private val exportMoodEntriesUsecase: ExportMoodEntriesUsecase,
    private val exportSubstitutionEntriesUsecase: ExportSubstitutionEntriesUsecase,
    private val csvExport: CsvExportProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Pair<Long, Long>?>(threadExecutor, postExecutionThread) {

    // A null range exports every entry.
    override fun buildUseCaseObservable(params: Pair<Long, Long>?): Single<String> =
        if (params != null) {
            exportWithDateRange(params)
        } else {
            exportAll()
        }

    /**
     * Singles.zip waits for all four; if any exporter fails, the combined Single fails and
     * zipExportedFiles is never called.
     */
    private fun exportAll(): Single<String> =
        Singles.zip(
            exportConsumptionEntriesUsecase.buildUseCaseObservable(null),
            exportCravingEntriesUsecase.buildUseCaseObservable(null),
            exportMoodEntriesUsecase.buildUseCaseObservable(null),
            exportSubstitutionEntriesUsecase.buildUseCaseObservable(null),
        ) { consumptionFile, cravingFile, moodFile, substitutionFile ->
            listOf(consumptionFile, cravingFile, moodFile, substitutionFile)
        }.flatMap { fileList ->
            csvExport.zipExportedFiles(fileList)
        }

    /**
     * Differs from exportAll only in handing the range pair to every exporter; list order stays
     * consumption, craving, mood, substitution.
     */
    private fun exportWithDateRange(params: Pair<Long, Long>): Single<String> =
        Singles.zip(
            exportConsumptionEntriesUsecase.buildUseCaseObservable(params),
            exportCravingEntriesUsecase.buildUseCaseObservable(params),
            exportMoodEntriesUsecase.buildUseCaseObservable(params),
            exportSubstitutionEntriesUsecase.buildUseCaseObservable(params),
        ) { consumptionFile, cravingFile, moodFile, substitutionFile ->
            listOf(consumptionFile, cravingFile, moodFile, substitutionFile)
        }.flatMap { fileList ->
            csvExport.zipExportedFiles(fileList)
        }
}
