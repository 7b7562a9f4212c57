package feature.provider

import library.data.provider.CsvExportProvider
import library.provider.csv.CsvWriter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Dependency injection definition of the provider module. */
val provider = module {
    // factory makes a new CsvWriter per injection; androidContext() needs the context registered
    // when Koin starts.
    factory<CsvExportProvider> { CsvWriter(androidContext()) }
}
