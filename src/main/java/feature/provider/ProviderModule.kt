/*
 * Koin module that builds a new CsvWriter from the Android context each time a CsvExportProvider
 * is requested.
 */
@file:JvmName("Provider_moduleKt")

package feature.provider

import library.data.provider.CsvExportProvider
import library.provider.csv.CsvWriter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val provider = module {
  factory<CsvExportProvider> { CsvWriter(androidContext()) }
}
